/*
 * View extensions for visibility, enabled state, clicks, animations and layout callbacks. Most set
 * one property. onLayoutMeasured and setConstraintForView depend on the view's layout state and
 * parent.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import app.animation.WidthAnimation
import app.resources.AddressData2
import app.resources.AnimationResources
import com.evtetec.tdstoo.utils.DebounceClickListener

fun View.startCustomAnimation(startValue: Int, endValue: Int, duration: Long) {
    WidthAnimation(this, startValue, endValue, duration).start()
}

fun View.animateAlphaAppear() {
    startAnimation(AnimationUtils.loadAnimation(context, AnimationResources.alpha_transition_appear))
}

/**
 * The listener removes itself before calling behavior, so behavior runs once, with the height
 * after the first global layout.
 */
fun View.onLayoutMeasured(behavior: (view: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            behavior(height)
        }
    })
}

fun View.makeClickable() {
    isClickable = true
}

/**
 * Disables this view and, recursively, every descendant when it is a ViewGroup.
 */
fun View.disableViewTree() {
    disable()
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).disableViewTree()
        }
    }
}

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

/**
 * Reads the left edge in screen coordinates from getLocationOnScreen.
 */
fun View.getScreenX(): Float {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[0].toFloat()
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeUnclickable() {
    isClickable = false
}

/**
 * Wraps the listener in DebounceClickListener so taps that come closer than duration are handled
 * as that class decides.
 */
fun View.setDebouncedClickListener(duration: Long = AddressData2.TWO_THOUSAND.toLong(), listener: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(interval = duration, listener))
}

/**
 * Casts the parent to MotionLayout, which throws ClassCastException for any other parent. The id
 * argument is passed as the visibility value for this view in every constraint set, and each set
 * is applied straight away.
 */
fun View.setConstraintForView(id: Int) {
    val motionLayout = parent as MotionLayout

    motionLayout.constraintSetIds.forEach {
        motionLayout.getConstraintSet(it)?.let { constraintSet ->
            constraintSet.setVisibility(this.id, id)
            constraintSet.applyTo(motionLayout)
        }
    }
}

fun View.animateBagEnter() {
    startAnimation(AnimationUtils.loadAnimation(context, AnimationResources.bag_enter_anim))
}

fun View.animateBagExit() {
    startAnimation(AnimationUtils.loadAnimation(context, AnimationResources.bag_exit_anim))
}

fun View.show() {
    visibility = View.VISIBLE
}
