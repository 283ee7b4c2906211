/*
 * Wraps a click handler so a click runs it only when more than interval milliseconds have passed
 * since the last accepted click. Rejected clicks do not reset the timer.
 */
package com.evtetec.tdstoo.utils

import android.view.View

class DebounceClickListener(
    private val interval: Long,
    private val listener: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickedTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickedTime > interval) {
            lastClickedTime = currentTime
            view.run(listener)
        }
    }
}
