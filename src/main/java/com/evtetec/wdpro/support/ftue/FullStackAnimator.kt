package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.view.View
import t3.o_2

class FullStackAnimator(private val context: Context) : ViewAnimator(context) {

    override fun entry(view: View, endListener: (() -> Unit)?) {
        initAnimator(o_2(), view, screenHeight(), 0f, endListener)
                .apply {
                    q(1000L)
                    t()
                }
    }

    /**
     * Exit passes the same two values as entry in swapped order, so it retraces the entry path in
     * reverse.
     */
    override fun exit(view: View, endListener: (() -> Unit)?) {
        initAnimator(o_2(), view, 0f, screenHeight(), endListener)
                .apply {
                    q(1000L)
                    t()
                }
    }
}
