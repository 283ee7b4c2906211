/*
 * Shows a bag icon built from a Lottie animation and a count badge, keeping the badge text, its
 * visibility and the accessibility description in line with the last count passed to setCount. A
 * changed count pulses the view with a scale animation and plays the Lottie animation, but only
 * while the view is visible. A listener on the Lottie view puts it back on frame 1 when an
 * animation ends and the count is zero, so an emptied bag settles on that frame.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.BagIconBinding
import app.extensions.hide
import app.extensions.setDebouncedClickListener
import app.extensions.show
import app.resources.AnimationResources
import app.resources.StringRes
import app.resources.StringResources

class BagIconView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding =
        BagIconBinding.inflate(LayoutInflater.from(context), this, true)
    private val bagCountView : TextView = binding.bagCount
    val lottieView : LottieAnimationView = binding.bagLottieView

    /**
     * Last count shown; it starts at 0, so a first setCount(0) does not animate while any other
     * first value does.
     */
    private var count = 0
    private val scaleAnimation = AnimationUtils.loadAnimation(context, AnimationResources.bag_icon_scale_anim)

    init {
        setupAnimatorListener()
    }

    fun setBagIconClickListener(onClick: () -> Unit) {
        lottieView.setDebouncedClickListener { onClick() }
    }

    /**
     * The change check has to run before count is overwritten; for example, going from 2 to 3
     * animates, while calling setCount(3) again only refreshes the text and the description.
     */
    fun setCount(bagCount: Int) {
        if (isCountChanged(bagCount)) animateIfVisible()

        count = bagCount
        refreshCountView()
        updateContentDescription()
    }

    private fun animateIfVisible() {
        if (isVisible) {
            startAnimation(scaleAnimation)
            playAnimation()
        }
    }

    private fun isCountChanged(bagCount: Int) = bagCount != count

    private fun playAnimation() = lottieView.playAnimation()

    private fun refreshCountView() {
        // Any count of 0 or less hides the badge, so a negative value is shown the same way as an
        // empty bag.
        if (hasItems()) {
            showCountState()
        } else {
            showEmptyState()
        }
    }

    private fun hasItems(): Boolean = count > 0

    private fun showCountState() = showCount()

    private fun showEmptyState() = hideBagCount()

    fun hideBagCount() = bagCountView.hide()

    private fun showCount() {
        bagCountView.show()
        bagCountView.text = count.toString()
    }

    private fun updateContentDescription() {
        val description = if (hasItems()) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            resources.getQuantityString(StringRes.accessibility_bag_item_count, count, count)
        } else {
            resources.getString(StringResources.accessibility_empty_bag)
        }
        contentDescription = description
    }

    // Once the bag animation ends on an empty bag, the Lottie view goes back to its first frame
    private fun setupAnimatorListener() = lottieView.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) = resetIfEmpty()

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })

    private fun resetIfEmpty() {
        if (count == 0) resetAnimationFrame()
    }

    fun resetAnimationFrame() = lottieView.setFrame(1)
}
