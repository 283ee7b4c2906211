package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProductDetailErrorBinding
import app.extensions.setConstraintForView
import app.resources.DimenIds

class ProductDetailErrorLayout(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    private var closeButton : Button

    private var errorText : TextView

    init {
        val binding = ProductDetailErrorBinding.inflate(LayoutInflater.from(context), this, true)
        closeButton = binding.closeButton
        errorText = binding.messageText
    }

    /**
     * Method to display a new view with the error message using the initialized Layout settings.
     * @param errorMessage The string that should be animated into view
     * @see ProductDetailErrorLayout.animateIn
     */
    fun showError(errorMessage: String) {
        // The text is set before the slide starts, so the view never appears with stale content.
        setViewDetails(errorMessage)
        animateIn(this)
    }

    /**
     * Sets up the close button and hides the view.
     */
    fun initAndHide() {
        // The close button only dismisses the view after this has been called.
        setCloseClickListener()
        setMotionLayoutVisibilityIfNeeded(View.GONE)
    }

    /**
     * Set the ViewDetails's content description and error text
     * @param errorMessage The string set as content description and text
     */
    private fun setViewDetails(errorMessage: String) {
        contentDescription = errorMessage
        errorText.text = errorMessage
        errorText.contentDescription = errorMessage
    }

    /**
     * Helper method to check if view is in MotionLayout and set visibility if so
     * @param visibilityState The view state used to set the visibility if needed
     */
    private fun setMotionLayoutVisibilityIfNeeded(visibilityState: Int) {
        // MotionLayout applies visibility from its constraint sets, so inside one the change goes
        // through the constraint instead of the view.
        if (isInMotionLayout()) {
            this@ProductDetailErrorLayout.setConstraintForView(visibilityState)
        } else {
            visibility = visibilityState
        }
    }

    /**
     * Helper method to see if this view is in a MotionLayout
     */
    private fun isInMotionLayout() : Boolean {
        return parent is MotionLayout
    }

    /**
     * Dismisses the view when the close button is clicked.
     * @see initAndHide
     */
    private fun setCloseClickListener() {
        closeButton.setOnClickListener{
            animateOut()
        }
    }

    /**
     * Entry animation: slides the view down from above into place and shows it when it starts.
     * @param view The view that should have the animation applied to it
     */
    private fun animateIn(view: View) {
        // Places the view one dimension's height above its laid-out top. With a 120px dimension
        // and top 0, it starts at translationY -120 and slides to 0.
        view.translationY = view.context.resources.getDimension(DimenIds.min_height_50) * -1f
        // Visibility is applied only when the slide starts, so the view is never shown at its
        // final position first.
        view.animate()
                .translationY(0f)
                .withStartAction { setMotionLayoutVisibilityIfNeeded(View.VISIBLE) }
    }

    /**
     * Exit animation: slides the view up and hides it once the animation is complete.
     */
    fun animateOut() {
        // Moving up by its own height puts its bottom edge at its laid-out top, so it is out of
        // place before GONE is applied.
        animate()
                .translationY(-1f * height)
                .withEndAction{
                    setMotionLayoutVisibilityIfNeeded(View.GONE)
                }
    }
}
