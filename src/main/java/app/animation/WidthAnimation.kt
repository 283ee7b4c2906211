/*
 * Animates a view's layout width from a start to an end pixel value over a given duration, setting
 * a new width and requesting layout on each frame.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class WidthAnimation(private val targetView: View,
                     private val startWidth: Int,
                     private val endWidth: Int,
                     duration: Long) : Animation() {

    init {
        setDuration(duration)
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        // A linear blend that is truncated to Int: going from 100 to 300, a time of 0.5 gives 200.
        val width = (startWidth + (endWidth - startWidth) * interpolatedTime).toInt()
        targetView.layoutParams.width = width
        targetView.requestLayout()
    }

    override fun cancel() {
        targetView.clearAnimation()
    }

    override fun setAnimationListener(listener: AnimationListener?) {
        super.setAnimationListener(listener)
    }

    override fun start() {
        targetView.startAnimation(this)
    }

    /**
     * Returns true because every frame resizes the view.
     */
    override fun willChangeBounds() = true
}
