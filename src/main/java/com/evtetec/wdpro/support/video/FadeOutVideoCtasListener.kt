package com.evtetec.wdpro.support.video

import android.view.View
import animation.BaseAnimator
import animation.BaseAnimatorListener

class FadeOutVideoCtasListener(private val videoViewCtas: View) : BaseAnimatorListener() {

    /**
     * Wait for the fade to end before hiding; GONE also drops the CTAs from layout.
     */
    override fun onAnimationEnd(animation: BaseAnimator) {
        videoViewCtas.visibility = View.GONE
    }

}
