/*
 * Makes a chip with a leading close icon that reports removal to its ChipListener. bind adds the
 * icon, padding and transparent ripple, then wires two removal paths: a touch released over the
 * icon area and a replaced accessibility click. Both go through notifyRemoved, which fires
 * onChipClicked through performClick before onChipRemoved. Colors depend on chipType, whose setter
 * restyles the chip, so the type is assigned after bind.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.android.material.chip.Chip
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResources

class RemoveChipButton(
    context: Context
) : ChipButton(context) {

    /**
     * The initializer writes the field without calling the setter, so neither style is applied
     * until chipType is assigned.
     */
    var chipType: ChipType = ChipType.REMOVE_FILTER_APPLIED
        set(value) {
            field = value
            applyChipType()
        }

    @CallSuper
    override fun bind(
        value: RefinementInformation.Value,
        isChecked: Boolean,
        onChipListener: ChipListener
    ) {
        super.bind(value, isChecked, onChipListener)

        chipIcon = ContextCompat.getDrawable(context, DrawableResources.icon_close)
        chipIconSize = 24f
        chipStartPadding = 25f
        rippleColor = getColorState(android.R.color.transparent)

        installTouchListener()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setFocusableInTouchMode(true)

        val closeString = context.getString(StringResources.remove)

        // The accessibility click goes to notifyRemoved, so assistive services get the same
        // callbacks as a touch on the icon; the action carries the remove string as its label.
        val params = AccessibilityUtils.Builder(this, this.label)
            .withActionClickLabel(closeString)
            .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {
                override fun onAccessibilityClicked() {
                    notifyRemoved()
                }
            }).build()
        AccessibilityUtils.replaceAccessibilityAction(params)
    }

    /**
     * Types other than the two remove types leave the chip's colors as they are.
     */
    private fun applyChipType() {
        when (chipType) {
            ChipType.REMOVE_FILTER_APPLIED -> applyFilterAppliedStyle()
            ChipType.REMOVE_SEARCHER -> applySearcherStyle()
            else -> {}
        }
    }

    private fun applyFilterAppliedStyle() {
        chipBackgroundColor =
            getColorState(ColorResources.text_blue_light_chip_state_choice)
    }

    /**
     * Stroke, text and icon tint share one color, with a 4 wide outline on a white background.
     */
    private fun applySearcherStyle() {
        chipBackgroundColor =
            getColorState(ColorResources.white_primary)
        chipStrokeColor = getColorState(ColorResources.border_chip_remove)
        chipStrokeWidth = 4f
        setTextColor(getColorState(ColorResources.border_chip_remove))
        chipIconTint = getColorState(ColorResources.border_chip_remove)
    }

    private fun installTouchListener() {
        // a touch released over the leading close icon removes the chip
        setOnTouchListener { v, event ->
            if (v is Chip) {
                // totalPaddingLeft is the space left of the text, which holds the start padding
                // and close icon. An ACTION_UP at or left of it counts as a remove, and returning
                // true consumes it so no normal click follows; false lets Chip handle the touch.
                val drawableX = v.totalPaddingLeft
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x <= drawableX) {
                        notifyRemoved()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun notifyRemoved() {
        performClick()
        onChipListener.onChipRemoved(this, value)
    }
}
