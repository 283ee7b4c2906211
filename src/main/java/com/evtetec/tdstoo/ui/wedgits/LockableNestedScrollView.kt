/*
 * A NestedScrollView whose touch scrolling can be switched off: while it is disabled, it neither
 * intercepts nor handles touch events, so they are left to its children and parents.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollingEnabled: Boolean = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (scrollingEnabled) super.onInterceptTouchEvent(ev) else false

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (scrollingEnabled) super.onTouchEvent(ev) else false
}
