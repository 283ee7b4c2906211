package com.evtetec.wdpro.support.widget.video

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import com.evtetec.wdpro.support.util.ViewUtil
import kotlin.math.roundToInt

/**
 * Helper used to animate the player media container in response to swipes down intended to close the player. For swipe down
 * initiated motion below [SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE] we animate the player back to its default state. Above
 * this threshold we animate the player upwards to signal that the player is about to be closed.
 *
 * Animations from child views are performed with detached animators
 * that are started together with the enclosing container animation.
 */
class SwipeToCloseHelper(
    private val mediaContainerVw: View,
    private val backgroundVw: View,
    private val buttonsContainerVw: View,
    private val chaptersContainerVw: View,
    private val ctasContainerVw: View,
    private val swipeCallback: SwipeCallback,
    private var isLandscapeActive: Boolean
) {

    /**
     * Float.MIN_VALUE is the smallest positive float, so before any onActionDown progress is
     * measured from about 0.
     */
    private var swipeDownStartY = Float.MIN_VALUE
    private var ctasWrapperYTranslation = 0f
    /**
     * Height is read once at construction. Progress is swipe distance over this height: 150 px on
     * a 1000 px container gives 0.15.
     */
    private var maxSwipeDownDelta = mediaContainerVw.height.toFloat()

    private var isSwipeInProgress = false
    /**
     * Corner radius in pixels, converted from 8 dp for the current display density.
     */
    private val swipeDownInitialVideoContainerRadius = ViewUtil.dpToPixels(
        VIDEO_CONTAINER_RADIUS,
        mediaContainerVw.context
    )
    private var currentCornerRadius = swipeDownInitialVideoContainerRadius

    /**
     * Signals beginning of a swipe down gesture.
     *
     * @param event motion event representing the position of the swipe down.
     */
    fun onActionDown(event: MotionEvent) {
        swipeDownStartY = event.rawY

        // Distance that pushes the CTAs past the background's bottom edge. With height 120,
        // background bottom 2000 and CTA bottom 1900, that gives 220. It is recomputed on every
        // down, so layout changes are picked up.
        ctasWrapperYTranslation = (ctasContainerVw.height + backgroundVw.bottom - ctasContainerVw.bottom)
            .toFloat()
    }

    /**
     * Signal a swipe down gesture movement.
     *
     * @param event position of the current swipe down action.
     */
    fun onActionMove(event: MotionEvent) {
        // Only downward moves outside landscape animate. Past 0.3 the views keep their last state
        // until release.
        if (event.rawY > swipeDownStartY && !isLandscapeActive) {
            val swipeDownProgressPercentage = computeSwipeProgress(event)

            if (swipeDownProgressPercentage <= SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE) {
                scaleDownAndTranslateVideoContainer(swipeDownProgressPercentage)
                translateCTAs(swipeDownProgressPercentage)
                fadeOutBackground(swipeDownProgressPercentage)
                fadeOutPlayerControlsAndGradient(swipeDownProgressPercentage)
            }
        }

        // onSwipeStarted fires once per gesture, even for landscape or upward moves. The flag is
        // only cleared in onActionUp outside landscape.
        if (!isSwipeInProgress) {
            isSwipeInProgress = true
            swipeCallback.onSwipeStarted()
        }
    }

    /**
     * Signals conclusion of a swipe down gesture.
     *
     * @param event position of the conclusive swipe down action.
     */
    fun onActionUp(event: MotionEvent) {
        if (!isLandscapeActive) {
            val swipeDownProgressPercentage = computeSwipeProgress(event)

            // Releasing at or below 0.3, including upward releases with negative progress, snaps
            // back and reports cancel. Anything beyond that closes and reports completion.
            if (swipeDownProgressPercentage <= SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE) {
                animateToDefaultState()
            } else {
                performUpwardMovement()
            }

            isSwipeInProgress = false
        }
    }

    /**
     * Signal landscape mode being active or not.
     * @param isInLandscape whether landscape mode is active or not.
     */
    fun onLandscapeModeActive(isInLandscape: Boolean): Boolean {
        isLandscapeActive = isInLandscape
        // Returns its argument unchanged so callers can use the value inline.
        return isInLandscape
    }

    private fun computeSwipeProgress(event: MotionEvent): Float {
        return (event.rawY - swipeDownStartY) / maxSwipeDownDelta
    }

    private fun scaleDownAndTranslateVideoContainer(swipeDownProgressPercentage: Float) {
        // At progress 0.3 the scale is 0.7 and the translation is about 150 px.
        val scaleFactor = 1 - swipeDownProgressPercentage

        mediaContainerVw.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
            translationY = SWIPE_DOWN_MAX_TRANSLATION * swipeDownProgressPercentage
        }

        (mediaContainerVw.background as? GradientDrawable)?.let {
            // 0.3f is used as denominator because SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE is == 0.3f
            // and this is the progress percentage at which the radius should be 0
            currentCornerRadius = (SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE - swipeDownProgressPercentage) /
                SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE *
                swipeDownInitialVideoContainerRadius

            // At progress 0.15 the radius is half the initial value; at 0.3 it reaches 0.
            it.cornerRadius = currentCornerRadius
        }
    }

    /**
     * The CTAs reach the full ctasWrapperYTranslation at progress 0.3.
     */
    private fun translateCTAs(swipeDownProgressPercentage: Float) {
        // 0.3f is used as denominator because SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE is == 0.3f
        ctasContainerVw.translationY = swipeDownProgressPercentage * ctasWrapperYTranslation / SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE
    }

    private fun fadeOutBackground(currentSwipeDownProgressPercentage: Float) {
        // At progress 0.2 the alpha is 204. The background only fades to about 70% during the
        // drag.
        val alpha = ((1 - currentSwipeDownProgressPercentage) * 255).roundToInt()

        (backgroundVw.background as? ColorDrawable)?.alpha = alpha
    }

    private fun fadeOutPlayerControlsAndGradient(currentSwipeDownProgressPercentage: Float) {
        // Controls are fully transparent at progress 0.3 and half transparent at 0.15.
        val alpha = 1 - currentSwipeDownProgressPercentage * (1 / SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE)
        buttonsContainerVw.alpha = alpha
        chaptersContainerVw.alpha = alpha
    }

    private fun animateToDefaultState() {
        val ctasContainerYObjectAnimator = ObjectAnimator.ofFloat(ctasContainerVw, View.TRANSLATION_Y, ctasContainerVw.translationY, 0f).apply {
            duration = ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS
        }

        val chaptersAlphaAnimation = ObjectAnimator.ofFloat(chaptersContainerVw, View.ALPHA, chaptersContainerVw.alpha, 1f).apply {
            duration = ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS
        }

        val buttonsAlphaAnimation = ObjectAnimator.ofFloat(buttonsContainerVw, View.ALPHA, buttonsContainerVw.alpha, 1f).apply {
            duration = ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS
        }

        // Start detached backgroundVw animations, if possible
        var backgroundVwAlphaAnimation: ObjectAnimator? = null

        (backgroundVw.background as? ColorDrawable)?.let {
            backgroundVwAlphaAnimation = ObjectAnimator.ofInt(it, "alpha", it.alpha, 255)
                .apply {
                    duration = ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS
                }
        }

        // Start detached mediaContainerVw animations, if possible
        var mediaContainerVwRadiusAnimator: ObjectAnimator? = null

        (mediaContainerVw.background as? GradientDrawable)?.let {
            mediaContainerVwRadiusAnimator =
                ObjectAnimator.ofFloat(it, "cornerRadius", currentCornerRadius, swipeDownInitialVideoContainerRadius).apply {
                    duration = ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS
                }
        }

        // Sync detached animators
        val detachedAnimatedSet = AnimatorSet()
        val detachedAnimatorBuilder = detachedAnimatedSet.play(ctasContainerYObjectAnimator).with(buttonsAlphaAnimation).with(chaptersAlphaAnimation).with(backgroundVwAlphaAnimation)

        // The radius animator exists only when the background is a GradientDrawable.
        mediaContainerVwRadiusAnimator?.let {
            detachedAnimatorBuilder.with(it)
        }

        // Set-up main animator instance
        val animator = mediaContainerVw.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .setDuration(ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS)
            .withStartAction {
                // The drawable and child animators start with the container animation and share
                // its 300 ms duration.
                detachedAnimatedSet.start()
            }
            .withEndAction {
                // Reported only after the container has settled back to its default state.
                swipeCallback.onSwipeCancelled()
            }

        animator.start()
    }

    private fun performUpwardMovement() {
        // Start detached backgroundVw animation instance, if possible
        var backgroundVwAlphaAnimation: ObjectAnimator? = null

        (backgroundVw.background as? ColorDrawable)?.let {
            // Fades from the current drag alpha to fully transparent.
            backgroundVwAlphaAnimation = ObjectAnimator.ofInt(it, "alpha", it.alpha, 0).apply {
                duration = UPWARD_MOVEMENT_ANIMATION_DURATION_IN_MS
            }
        }

        // Shrinks to half size, moves 300 px up and half-fades over 166 ms. The container is not
        // restored here.
        val animator = mediaContainerVw.animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .translationY(-300f)
            .alpha(0.5f)
            .setDuration(UPWARD_MOVEMENT_ANIMATION_DURATION_IN_MS)
            .withStartAction {
                backgroundVwAlphaAnimation?.start()
            }
            .withEndAction {
                swipeCallback.onSwipeCompleted()
            }

        animator.start()
    }

    companion object {
        private const val SWIPE_DOWN_MOVEMENT_MAX_PERCENTAGE = 0.3f
        private const val SWIPE_DOWN_MAX_TRANSLATION = 499.99997f
        private const val ANIMATE_BACK_TO_DEFAULT_STATE_IN_MS = 300L
        private const val UPWARD_MOVEMENT_ANIMATION_DURATION_IN_MS = 166L
        private const val VIDEO_CONTAINER_RADIUS = 8
    }
}
