/*
 * Slides a view in and out with linear, one-second animators built by the shared initAnimator
 * helper: entry runs from screenHeight() to 0, and exit runs back to screenHeight().
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.view.View
import androidx.core.animation.LinearInterpolator

class FullStackAnimator(private val context: Context) : ViewAnimator(context) {

    override fun entry(view: View, endListener: (() -> Unit)?) {
        initAnimator(LinearInterpolator(), view, screenHeight(), 0f, endListener)
                .apply {
                    // The duration is set after initAnimator returns and before start(), so it
                    // replaces any duration the helper may have set.
                    setDuration(1000L)
                    start()
                }
    }

    override fun exit(view: View, endListener: (() -> Unit)?) {
        initAnimator(LinearInterpolator(), view, 0f, screenHeight(), endListener)
                .apply {
                    setDuration(1000L)
                    start()
                }
    }
}
