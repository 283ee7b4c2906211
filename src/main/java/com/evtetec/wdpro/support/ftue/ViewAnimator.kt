/*
 * Gives screen animators a common base: subclasses define entry and exit, and can build on a
 * fade-in helper, a vertical-position animator and size helpers. The size helpers read the
 * Context's display metrics. Both animation helpers call an optional callback when their animation
 * ends.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.Interpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.animation.ValueAnimator

abstract class ViewAnimator(private val context: Context) {

    companion object {
        /**
         * Only animateViewChange applies this value, in milliseconds. initAnimator does not set a
         * duration.
         */
        const val DURATION = 1000L
    }

    abstract fun entry(view: View, endListener: (() -> Unit)? = null)
    abstract fun exit(view: View, endListener: (() -> Unit)? = null)

    fun animateViewChange(view: View, endListener: (() -> Unit)? = null) {
        // Loads the platform fade_in animation and replaces its duration with DURATION.
        val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in)
        animation.duration = DURATION
        animation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationEnd(p0: Animation?) {
                endListener?. let  { it() }
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })
        view.startAnimation(animation)
    }

    protected open fun screenHeight() = context.resources.displayMetrics.heightPixels.toFloat()
    protected open fun screenWidth() = context.resources.displayMetrics.widthPixels
    protected open fun viewHeight(view: View): Float {
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so the view reports its unconstrained desired
        // height, whatever its parent allows.
        view.measure(0, 0)
        return view.measuredHeight.toFloat()
    }

    fun initAnimator(interpolator: Interpolator, view: View, startValue: Float, endValue: Float, endListener: (() -> Unit)? = null): ValueAnimator {

        // The view is moved to startValue right away. The returned animator is not started, so the
        // caller must call start().
        view.y = startValue
        return ObjectAnimator.ofFloat(view, View.Y, endValue).apply {
            setInterpolator(interpolator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endListener?.let {
                        it()
                    }
                }
            })
        }
    }

    /**
     * Multiplies by display density, so 16 dp at density 2.0 gives 32.0 px.
     */
    open fun dpToScreen(dp: Int) = dp * context.resources.displayMetrics.density
}
