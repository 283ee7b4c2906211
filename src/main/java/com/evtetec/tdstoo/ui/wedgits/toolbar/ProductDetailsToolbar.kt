/*
 * Provides the product details toolbar: a back arrow, a share button and a bag icon with a Lottie
 * animation, each forwarding to one ProductDetailsListener. The listener is lateinit, so
 * setListener must run before any back, share or bag click, otherwise the click throws
 * UninitializedPropertyAccessException. Callers update the bag count, fade and disable the icons,
 * or restart the bag animation through the public methods.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.ui.wedgits.BagIconView
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.extensions.setDebouncedClickListener
import java.util.concurrent.TimeUnit
import app.ui.binding.PdpToolbarBinding

class ProductDetailsToolbar(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private lateinit var toolbarListener: ProductDetailsListener

    private val bagIcon: BagIconView
    private val arrowBackButton: ImageButton
    private val shareButton: ImageButton
    private val lottieView: LottieAnimationView

    interface ProductDetailsListener {
        fun onBackClicked()
        fun onBagAnimationEnd()
        fun onShareClicked()
    }

    init {
        val binding = PdpToolbarBinding.inflate(LayoutInflater.from(context), this)
        bagIcon = binding.bagIcon
        arrowBackButton = binding.arrowBackButton
        shareButton = binding.shareButton
        lottieView = bagIcon.lottieView
        setupBackButtonClick()
        setupShareClick()
        requestInitialFocus()
    }

    private fun setupBackButtonClick() {
        arrowBackButton.setOnClickListener { toolbarListener.onBackClicked() }
    }

    private fun requestInitialFocus() {
        // Two seconds becomes 2000 ms, passed to AccessibilityUtils for a delayed focus request on
        // the back arrow.
        val delay = TimeUnit.SECONDS.toMillis(2)
        AccessibilityUtils.sendPostDelayForFocus(arrowBackButton, delay.toInt())
    }

    private fun setupShareClick() {
        shareButton.setOnClickListener { toolbarListener.onShareClicked() }
    }

    fun updateBagWithAnimation(bagIconCount: Int) {
        bagIcon?.setCount(bagIconCount)

        // Each call installs a debounced click listener on the animation view that reports
        // onBagAnimationEnd.
        lottieView.setDebouncedClickListener {
            toolbarListener.onBagAnimationEnd()
        }
    }

    fun setListener(toolbarListener: ProductDetailsListener) {
        this.toolbarListener = toolbarListener
    }

    fun setToolbarIconsAlpha(alpha: Float, isInteractive: Boolean) {
        // The share button and the animation view lose interactivity together, while the bag icon
        // is faded but keeps its enabled state.
        shareButton.alpha = alpha
        shareButton.isEnabled = isInteractive
        bagIcon?.alpha = alpha
        lottieView.isEnabled = isInteractive
    }

    fun updateBagCount(basketItemCount: Int) {
        bagIcon?.apply {
            // Enables the bag icon itself before showing the new count.
            isEnabled = true
            setCount(basketItemCount)
        }
    }

    fun playBagAnimation() {
        bagIcon?.resetAnimationFrame()
    }
}
