package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.support.R
import t3.d_2
import t3.e_2
import t3.f_2
import t3.g_2
import t3.p_2
import t3.q_2
import t3.t_2

class HalfStackAnimator(private val context: Context) : ViewAnimator(context) {

    companion object {
        const val IMAGE_PADDING = 40
        const val START_DELAY = 100L
    }

    private fun initAnticipateAnimator(view: View,
                                       endValue: Float,
                                       endListener: (() -> Unit)? = null): t_2 =
            p_2.b0(view, View.Y, endValue).apply {
                r(g_2())
                d(object : e_2() {
                    override fun onAnimationEnd(animation: d_2) {
                        super.onAnimationEnd(animation)
                        endListener?.invoke()
                    }
                })
            }

    private fun initOvershootAnimator(view: View,
                                      startValue: Float,
                                      endValue: Float,
                                      endListener: (() -> Unit)? = null): t_2 {
        // Placing the view at startValue before building the animator keeps it from showing a
        // frame at its old position.
        view.y = startValue
        return p_2.b0(view, View.Y, endValue).apply {
            r(q_2())
            d(object : e_2() {
                override fun onAnimationEnd(animation: d_2) {
                    super.onAnimationEnd(animation)
                    endListener?.invoke()
                }
            })
        }
    }

    override fun viewHeight(view: View): Float {
        // UNSPECIFIED lets the view report its full wanted height whatever the parent allows, and
        // gives a value even before the first layout pass.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight.toFloat()
    }

    override fun entry(view: View, endListener: (() -> Unit)?) {
        val viewHeight = viewHeight(view)
        // Both animators get no listener here, so endListener fires once, from the combined
        // animator below.
        val viewAnimator = initOvershootAnimator(view, viewHeight, 0f)
        // Padding is in dp: at density 2.0, 40 becomes 80 px, the image's final Y inside its
        // parent.
        val imagePadding = context.getResources().getDisplayMetrics().density * IMAGE_PADDING
        val imageAnimator = initOvershootAnimator(view.findViewById<ImageView>(R.id.image),
                viewHeight,
                imagePadding)
                .apply {
                    S(START_DELAY)
                }
        f_2().apply {
            M(viewAnimator, imageAnimator)
            d(object : e_2() {
                override fun onAnimationEnd(animation: d_2) {
                    super.onAnimationEnd(animation)
                    endListener?.invoke()
                }
            })
            q(1000L)
            t()
        }
    }

    override fun exit(view: View, endListener: (() -> Unit)?) {
        val viewHeight = viewHeight(view)
        // Unlike entry, exit starts from wherever the view currently sits.
        val viewAnimator = initAnticipateAnimator(view, viewHeight)
        // The end listener goes on the delayed image animator, which finishes last
        val imageAnimator = initAnticipateAnimator(view.findViewById<ImageView>(R.id.image),
                viewHeight,
                endListener)
                .apply {
                    S(START_DELAY)
                }
        f_2().apply {
            M(viewAnimator, imageAnimator)
            q(1000L)
            t()
        }
    }
}
