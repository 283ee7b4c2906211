/*
 * Bottom-bar tab icon that can show a badge through a custom drawable state and keeps two spoken
 * descriptions, plain and badged, for screen readers. setContentDescription builds both strings
 * once. setBadged then records the flag, refreshes the drawable state so onCreateDrawableState can
 * add state_badged, and swaps the description. The badge state is dropped while selected only if
 * suppressBadgeIfSelected is set. Tab labels go through an injected GlueTextUtil, so the injection
 * in init must have happened before descriptions are built.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.SupportComponentProvider
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem
import javax.inject.Inject

class BottomBarImageView : AppCompatImageView {

    /**
     * Both description strings are lateinit, so setContentDescription must run before setBadged,
     * which reads them.
     */
    private lateinit var accessibilityText: String
    private lateinit var accessibilityTextBadged: String
    var suppressBadgeIfSelected: Boolean = false
    private var badged = false

    @Inject
    lateinit var glueTextUtil: GlueTextUtil

    constructor(context: Context) : super(context) {
        val tab_pad = context.resources.getDimensionPixelSize(R.dimen.bottom_item_padding)
        this.setPadding(0, tab_pad, 0, tab_pad)

        init()

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val tab_pad = context.resources.getDimensionPixelSize(R.dimen.bottom_item_padding)
        this.setPadding(0, tab_pad, 0, tab_pad)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val tab_pad = context.resources.getDimensionPixelSize(R.dimen.bottom_item_padding)
        this.setPadding(0, tab_pad, 0, tab_pad)
        init()
    }

    private fun init() {
        // Injection happens only when the application context provides the support component;
        // otherwise glueTextUtil stays uninitialized and setContentDescription cannot be used.
        if (context?.applicationContext is SupportComponentProvider) {
            (context?.applicationContext as SupportComponentProvider).supportComponent.inject(this)
        }
    }

    private fun showBadge(): Boolean {
        // Equivalent to not (selected and suppressing): an unselected view always returns true,
        // and a selected one returns true only while suppressBadgeIfSelected is false.
        return isSelected && !suppressBadgeIfSelected || !isSelected
    }

    private fun updateContentDescription(badged: Boolean) {
        contentDescription = if (badged) accessibilityTextBadged else accessibilityText
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (badged && showBadge()) {
            // Requests one extra slot so mergeDrawableStates has room for the single badged
            // attribute.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableState, BottomBarImageView.STATE_BADGED)
            return drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * The flag is stored before refreshDrawableState so that onCreateDrawableState sees the new
     * value.
     */
    fun setBadged(badged: Boolean) {
        this.badged = badged
        refreshDrawableState()
        updateContentDescription(badged)
    }

    /**
     * Set a11y tag for bottom bar items
     *
     * @param index        Position in bottom bar
     * @param item         Bottom bar item
     * @param itemCount    Number of items in bottom bar
     * @param badgeString  Extra label to append, if needed
     */
    fun setContentDescription(index: Int, item: BottomTabBarItem, itemCount: Int, badgeString: String = "") {
        var format = context.getString(R.string.accessibility_bottombar_format)
        // Arguments follow the resource's placeholder order: label, tab suffix, 1-based position,
        // "of" suffix, count; index 1 with itemCount 4 yields position 2 of 4.
        accessibilityText = String.format(format,
                glueTextUtil.getString(context.getString(item.textResource())),
                context.getString(R.string.accessibility_tab_suffix),
                index + 1,
                context.getString(R.string.accessibility_of_suffix),
                itemCount)
        // -1 marks an item without a hint; otherwise the hint is appended after a comma, here and
        // likewise to the badged variant.
        if (item.accessibilityHint != -1) {
            accessibilityText += ", " + context.getString(item.accessibilityHint)
        }

        format = context.getString(R.string.accessibility_bottombar_format_badged)
        accessibilityTextBadged = String.format(format,
                glueTextUtil.getString(context.getString(item.textResource())),
                badgeString,
                context.getString(R.string.accessibility_tab_suffix),
                index + 1,
                context.getString(R.string.accessibility_of_suffix),
                itemCount)
        if (item.accessibilityHint != -1) {
            accessibilityTextBadged += ", " + context.getString(item.accessibilityHint)
        }

        // The initial description is chosen by whether a badge label was passed, independent of
        // the badged flag.
        contentDescription = if (badgeString.isEmpty()) {
            accessibilityText
        } else {
            accessibilityTextBadged
        }
    }

    companion object {
        private val STATE_BADGED = intArrayOf(R.attr.state_badged)
        private const val DEFAULT_VALUE_STATE = 1
    }
}
