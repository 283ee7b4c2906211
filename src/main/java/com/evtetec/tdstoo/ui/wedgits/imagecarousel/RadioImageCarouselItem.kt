/*
 * A carousel item that clicks can check but not uncheck. Clicking a checked item returns false and
 * skips both toggling and listeners.
 */
package com.evtetec.tdstoo.ui.wedgits.imagecarousel

import android.content.Context
import android.util.AttributeSet

class RadioImageCarouselItem(context: Context, attributeSet: AttributeSet? = null) : CheckableImageCarouselItem(context, attributeSet) {
    override fun performClick(): Boolean {
        if (isChecked) {
            return false
        }
        return super.performClick()
    }
}
