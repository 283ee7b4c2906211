/*
 * Hides the landscape call-to-action view when its animation ends; Animator also calls
 * onAnimationEnd after a cancel, so the view ends up GONE either way.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import android.animation.Animator as BaseAnimator
import android.animation.AnimatorListenerAdapter as BaseAnimatorListener

class FadeOutVideoLandscapeCtasListener(private val videoViewLandscapeCtas: View) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: BaseAnimator) {
        videoViewLandscapeCtas.visibility = View.GONE
    }

}
