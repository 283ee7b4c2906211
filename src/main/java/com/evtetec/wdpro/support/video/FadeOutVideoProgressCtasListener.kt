/*
 * Removes the progress view from layout once its animation ends, turning a finished fade into a
 * real hide that no longer receives touches.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import android.animation.Animator as BaseAnimator
import android.animation.AnimatorListenerAdapter as BaseAnimatorListener

class FadeOutVideoProgressCtasListener(private val videoProgressCtasView: View) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: BaseAnimator) {
        videoProgressCtasView.visibility = View.GONE
    }
}
