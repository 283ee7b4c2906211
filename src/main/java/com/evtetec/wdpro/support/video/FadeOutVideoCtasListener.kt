/*
 * Sets the wrapped call-to-action view to GONE when the attached animation finishes, removing it
 * from layout after its fade.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import android.animation.Animator as BaseAnimator
import android.animation.AnimatorListenerAdapter as BaseAnimatorListener

class FadeOutVideoCtasListener(private val videoViewCtas: View) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: BaseAnimator) {
        videoViewCtas.visibility = View.GONE
    }

}
