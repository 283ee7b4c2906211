/*
 * Hides the close-video button once the animation it listens to ends, so the faded-out view no
 * longer takes layout space or touches.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import android.animation.Animator as BaseAnimator
import android.animation.AnimatorListenerAdapter as BaseAnimatorListener

class FadeOutCloseVideoCtaListener(private val closeVideoCta: View) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: BaseAnimator) {
        closeVideoCta.visibility = View.GONE
    }
}
