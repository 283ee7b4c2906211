package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import animation.BounceInterpolator
import app.ui.binding.CheckoutProgressBinding
import com.airbnb.lottie.LottieAnimationView
import app.resources.AnimationResources
import app.resources.DrawableResources

/**
 * Class to manage a loading animation while a more complicated background task is being performed.
 */
class ShopDisneyLoader(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val overlay : View
    private val progressContainer : FrameLayout
    private val loaderAnimation: LottieAnimationView

    init {
        val binding = CheckoutProgressBinding.inflate(LayoutInflater.from(context), this, true)
        overlay = binding.loaderProgressOverlay
        progressContainer = binding.progressContainer
        loaderAnimation = binding.checkoutProgressLoader
    }

    /**
     * Call to display the loader with a fade in animation.
     * @param showOverlayBackground If true, a faded overlay will display over the entire screen.
     */
    fun show(showOverlayBackground: Boolean) {
        // Ensure we didn't request display on a currently displayed loader.
        if (visibility != View.VISIBLE) {
            // Show or hide the overlay rectangle.
            setOverlayVisible(showOverlayBackground)
            // Start the loader animation.
            loaderAnimation.playAnimation()
            // Repeat calls while visible skip this block, so a second show never restarts the
            // animations. Visibility is set before they start so they run on a shown view.
            visibility = View.VISIBLE
            // Fade in the container and pop in the spinner.
            startEntryAnimations()
        }
    }

    /**
     * Call to hide the loader after the cancelable task completes.
     */
    fun hide(onChangeStateListener: OnChangeStateListener? = null) {
        // Calling this on a loader that is already gone still invokes the listener, right away.
        dismiss(onChangeStateListener)
    }

    /**
     * Runs the entry animations for the progress container and the spinner.
     */
    private fun startEntryAnimations() {
        fadeIn()
        // The container fades while the spinner scales, so the two effects run on different views
        // at the same time.
        bounceIn()
    }

    /**
     * Fades the loader out if it is shown; otherwise notifies the listener right away.
     */
    private fun dismiss(onChangeStateListener: OnChangeStateListener?) {
        // If the loader is currently visible, give it a fade out animation while hiding it.
        if (visibility != View.GONE) {
            // Any state other than GONE, including INVISIBLE, takes the fade-out path.
            fadeOut(onChangeStateListener)
        } else {
            onChangeStateListener?.onStateChanged()
        }
    }

    /**
     * Fades in the progress container.
     */
    private fun fadeIn() {
        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.alpha_transition_appear)
        progressContainer.startAnimation(fadeIn)
    }

    /**
     * Fades out the progress container and the spinner, then hides the loader.
     */
    private fun fadeOut(onChangeStateListener: OnChangeStateListener?) {
        val fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.alpha_transition_disappear)
        progressContainer.startAnimation(fadeOut)
        // One animation instance drives both views, so they fade together and a single listener
        // handles the end.
        loaderAnimation.startAnimation(fadeOut)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The listener runs before the loader is set to GONE, so during the callback the
                // loader is still not hidden.
                onChangeStateListener?.onStateChanged()
                // Ensure that loader animation stops and the parent view doesn't consume touches.
                loaderAnimation.cancelAnimation()
                this@ShopDisneyLoader.visibility = View.GONE
                overlay.visibility = View.GONE
            }
        })
    }

    /**
     * Start the animation that gives the loader spinner an overshoot pop-in.
     */
    private fun bounceIn() {
        val zoomIn = AnimationUtils.loadAnimation(context, AnimationResources.bounce_zoom_in)
        // This replaces any interpolator defined in the animation resource.
        zoomIn.interpolator = BounceInterpolator(0.3, 20.0)
        loaderAnimation.startAnimation(zoomIn)
    }

    /**
     * @param parentBackground An @{Int} resource ID used as the loader parent's background.
     * @param spinnerBackground Background container resource ID for the container of loader spinner.
     */
    private fun setBackgrounds(parentBackground: Int, spinnerBackground: Int) {
        // A null theme resolves the drawables without theme attributes.
        background = ResourcesCompat.getDrawable(resources, parentBackground, null)
        progressContainer.background = ResourcesCompat.getDrawable(resources, spinnerBackground, null)
    }

    /**
     * Applies the Guest Entry backgrounds to the loader view.
     */
    fun setGuestEntryBackground() {
        setBackgrounds(DrawableResources.checkout_loader_entry_backgroud, DrawableResources.loader_container_guest_entry_backgroud)
    }

    /**
     * Applies the Checkout backgrounds to the loader view.
     */
    fun setCheckoutBackground() {
        setBackgrounds(DrawableResources.bg_checkout_progress, DrawableResources.loader_spinner_background_color)
    }

    /**
     * If true, the overlay will be visible behind the loader spinner; otherwise gone.
     */
    private fun setOverlayVisible(showOverlayBackground: Boolean) {
        overlay.visibility = if (showOverlayBackground) View.VISIBLE else View.GONE
    }

    /**
     * Each hide call leads to this callback, either after the fade ends or immediately when the
     * loader is already gone.
     */
    interface OnChangeStateListener {
        /**
         * Called once the loader has been dismissed.
         */
        fun onStateChanged()
    }

    companion object
}
