/*
 * Shows a GIF search animation, optionally over a hazy backdrop, and fades both out when the GIF
 * ends. setupSearchAnimation first applies the configured vertical position, then shows the layout
 * and sets the Compose content. The shared stopSearchAnimation state links taps to the running
 * GIF: a tap on the layout or the backdrop sets it to true, and the composable reads it. The start
 * and cancel callbacks are cleared after their first call, so each fires at most once per
 * instance.
 */
package com.evtetec.tdstoo.utils.animation

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SearchAnimationBinding
import com.evtetec.tdstoo.compose.ui.composables.gifimage.GifImage
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.network.models.GifPosition
import config.AnimationConstants.SEARCH_ANIMATION_FADE_OUT_DURATION
import app.extensions.hide
import app.extensions.show

class SearchAnimationUtils(
    private val layoutSearchAnimationBinding: SearchAnimationBinding,
    private val layoutComplementaryHazyBackground: ConstraintLayout?,
    private val stopSearchAnimation: MutableState<Boolean>,
    private var onAnimationStart: ((SearchAnimationAssetConfig) -> Unit)?,
    private var onAnimationCanceled: ((SearchAnimationAssetConfig) -> Unit)?,
) {
    /**
     * Reports the cancel once, then flips the state that the GIF content reads, which recomposes
     * it with stopAnimation true.
     */
    private fun dismissSearchAnimation(animationAssetConfig: SearchAnimationAssetConfig) {
        onAnimationCanceled?.invoke(animationAssetConfig)
        onAnimationCanceled = null
        stopSearchAnimation.value = true
    }

    /**
     * Fades both views to transparent over the same duration and hides each one only when its own
     * fade finishes; a null backdrop is skipped.
     */
    private fun hideSearchAnimation() {
        with(layoutSearchAnimationBinding.layout) {
            animate()
                .alpha(0f)
                .setDuration(SEARCH_ANIMATION_FADE_OUT_DURATION.toLong())
                .withEndAction { hide() }
                .start()
        }

        layoutComplementaryHazyBackground?.let {
            it.animate()
                .alpha(0f)
                .setDuration(SEARCH_ANIMATION_FADE_OUT_DURATION.toLong())
                .withEndAction { it.hide() }
                .start()
        }
    }

    private fun setSearchAnimationLayout(animationAssetConfig: SearchAnimationAssetConfig) {
        with(layoutSearchAnimationBinding.layout) {
            show()
            setOnClickListener {
                dismissSearchAnimation(animationAssetConfig)
            }
        }

        layoutSearchAnimationBinding.searchAnimation.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading stopSearchAnimation.value here subscribes the content to that state, so
                // the change made in dismissSearchAnimation reaches the GIF.
                GifImage(
                    filePath = animationAssetConfig.assetPath,
                    0,
                    stopAnimation = stopSearchAnimation.value,
                    onAnimationStart = {
                        onAnimationStart?.invoke(animationAssetConfig)
                        onAnimationStart = null
                    },
                    onAnimationEnd = ::hideSearchAnimation
                )
            }
        }

        layoutComplementaryHazyBackground?.let {
            it.show()
            it.setOnClickListener {
                dismissSearchAnimation(animationAssetConfig)
            }
        }
    }

    /**
     * Requires the animation view's parent to be a ConstraintLayout, or the cast throws. A null
     * position leaves the constraints as they were; CENTER constrains both edges to the parent,
     * which centers the view under the default bias.
     */
    private fun setSearchAnimationPosition(animationAssetConfig: SearchAnimationAssetConfig) {
        animationAssetConfig.position?.let {
            val animationView = layoutSearchAnimationBinding.searchAnimation
            val animationViewParams = animationView.layoutParams as ConstraintLayout.LayoutParams

            when (it) {
                GifPosition.TOP -> {
                    animationViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    animationViewParams.bottomToBottom = View.NO_ID
                }
                GifPosition.BOTTOM -> {
                    animationViewParams.topToTop = View.NO_ID
                    animationViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                GifPosition.CENTER -> {
                    animationViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    animationViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            animationView.layoutParams = animationViewParams
        }
    }

    fun setupSearchAnimation(animationAssetConfig: SearchAnimationAssetConfig) {
        setSearchAnimationPosition(animationAssetConfig)
        setSearchAnimationLayout(animationAssetConfig)
    }
}
