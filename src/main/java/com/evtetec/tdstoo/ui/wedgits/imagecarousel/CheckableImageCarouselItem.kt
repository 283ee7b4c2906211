/*
 * Makes an image carousel item checkable. The checked flag feeds the drawable state, so the
 * foreground drawable set in init can draw the checked look. A click flips the flag before normal
 * click handling runs, and any change to the flag is passed down to direct Checkable children.
 */
package com.evtetec.tdstoo.ui.wedgits.imagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.evtetec.tdstoo.R

open class CheckableImageCarouselItem(context: Context, attributeSet: AttributeSet?) :
    ImageCarouselItemView(context, attributeSet), Checkable {

    private var checked = false

    init {
        applyForeground()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // The checked state is merged only when set, so after refreshDrawableState the selector
        // falls back to its unchecked look.
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggling first means click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            children.filterIsInstance<Checkable>().forEach { it.isChecked = checked }
            refreshDrawableState()
        }
    }

    private fun applyForeground() {
        foreground = ContextCompat.getDrawable(context, R.drawable.image_carousel_checkable_background_selector)
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !isChecked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
