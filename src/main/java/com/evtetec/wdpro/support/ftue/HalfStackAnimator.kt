/*
 * Animates a panel and its child image (R.id.image) together, with the image lagging slightly
 * behind. On entry, both are placed at the panel's measured height and then spring upward with
 * overshoot: the panel to y 0 and the image to a density-scaled padding. On exit, both are pulled
 * back down to that height with an anticipate motion. Each direction runs its two animators
 * together in one AnimatorSet lasting 1000 ms.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.support.R
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.AnimatorSet
import androidx.core.animation.AnticipateInterpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.animation.OvershootInterpolator
import androidx.core.animation.ValueAnimator

class HalfStackAnimator(private val context: Context) : ViewAnimator(context) {

    companion object {
        /**
         * The padding is in dp and is converted to pixels in entry; for example, at density 2.0
         * the image settles at y 80.
         */
        const val IMAGE_PADDING = 40
        /**
         * The delay in milliseconds between the panel's start and the image's start.
         */
        const val START_DELAY = 100L
    }

    /**
     * With only an end value, the start is read from the view's current Y when the animation
     * starts, and the motion dips backward briefly before moving toward endValue.
     */
    private fun initAnticipateAnimator(view: View,
                                       endValue: Float,
                                       endListener: (() -> Unit)? = null): ValueAnimator =
            ObjectAnimator.ofFloat(view, View.Y, endValue).apply {
                setInterpolator(AnticipateInterpolator())
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        endListener?.invoke()
                    }
                })
            }

    private fun initOvershootAnimator(view: View,
                                      startValue: Float,
                                      endValue: Float,
                                      endListener: (() -> Unit)? = null): ValueAnimator {
        // The view jumps to startValue first, so the single-value ObjectAnimator reads startValue
        // as its starting Y.
        view.y = startValue
        return ObjectAnimator.ofFloat(view, View.Y, endValue).apply {
            setInterpolator(OvershootInterpolator())
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endListener?.invoke()
                }
            })
        }
    }

    override fun viewHeight(view: View): Float {
        // Measuring with UNSPECIFIED gives the view's full desired height, whatever space its
        // parent allows.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight.toFloat()
    }

    override fun entry(view: View, endListener: (() -> Unit)?) {
        val viewHeight = viewHeight(view)
        val viewAnimator = initOvershootAnimator(view, viewHeight, 0f)
        // The image target is given in pixels because View.Y is in pixels.
        val imagePadding = context.getResources().getDisplayMetrics().density * IMAGE_PADDING
        val imageAnimator = initOvershootAnimator(view.findViewById<ImageView>(R.id.image),
                viewHeight,
                imagePadding)
                .apply {
                    setStartDelay(START_DELAY)
                }
        AnimatorSet().apply {
            playTogether(viewAnimator, imageAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endListener?.invoke()
                }
            })
            // AnimatorSet applies this duration to each child, so the panel finishes at 1000 ms
            // and the image at 1100 ms, and the set's end listener fires after both.
            setDuration(1000L)
            start()
        }
    }

    override fun exit(view: View, endListener: (() -> Unit)?) {
        val viewHeight = viewHeight(view)
        // The panel's Y is sent to its own measured height, the same value entry started from.
        val viewAnimator = initAnticipateAnimator(view, viewHeight)
        // The end listener goes on the delayed image animator, which finishes last
        val imageAnimator = initAnticipateAnimator(view.findViewById<ImageView>(R.id.image),
                viewHeight,
                endListener)
                .apply {
                    setStartDelay(START_DELAY)
                }
        AnimatorSet().apply {
            playTogether(viewAnimator, imageAnimator)
            setDuration(1000L)
            start()
        }
    }
}
