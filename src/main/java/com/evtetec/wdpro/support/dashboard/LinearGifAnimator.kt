/*
 * Plays the GIFs of a list of image views one at a time, in list order. animate queues a start
 * task for each view in the shared table and starts the first view at once if its drawables are
 * loaded. Each GIF plays once, then its end callback swaps in the static image or placeholder,
 * advances currentGifIndex and runs the next view's queued task. The index check in
 * runAnimationTask keeps a task from starting out of turn.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.evtetec.wdpro.support.R
import java.util.Hashtable
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Specific implementation of [GifAnimator] that animates the GIF's in a list of image views in a linear format, one after the other.
 */
class LinearGifAnimator(
    private val pendingAnimations: Hashtable<ImageView, () -> Unit>
) : GifAnimator {

    /**
     * Position of the only view allowed to start. For views A, B and C, A's end moves it from 0 to
     * 1, so B's queued task passes the check.
     */
    internal var currentGifIndex = 0

    override fun animate(views: List<ImageView>) {
        currentGifIndex = 0

        views.forEachIndexed { index, view ->
            val payload = DrawablePayload.from(view) ?: return@forEachIndexed

            // Views without a payload get no task, so the chain stops when it reaches one.
            pendingAnimations[view] = {
                runAnimationTask(index, views, payload, pendingAnimations)
            }
        }

        run {
            val payload = DrawablePayload.from(views.getOrNull(0))

            // If the first view isn't fully loaded yet, its task stays queued in the table.
            if (payload?.allDrawablesLoaded() == true) {
                runAnimationTask(0, views, payload, pendingAnimations)
            }
        }
    }

    private fun runAnimationTask(
        animationTaskIndex: Int,
        views: List<ImageView>,
        payload: DrawablePayload,
        pendingAnimations: Hashtable<ImageView, () -> Unit>
    ) {
        if (animationTaskIndex == currentGifIndex) {
            // Removing the entry means a later lookup for this view finds no task.
            pendingAnimations.remove(views[animationTaskIndex])
            setupAnimation(views[animationTaskIndex], payload, views.getOrNull(animationTaskIndex + 1), pendingAnimations)
            payload.gifDrawable?.run {
                if (!isRunning) {
                    start()
                }
            }
        }
    }

    /**
     * Sets up the AnimationCallback for a GIF image, allowing a drawable for the next iterative view to be animated.
     */
    private fun setupAnimation(imgView: ImageView, payload: DrawablePayload, nextImage: ImageView?, pendingAnimations: Hashtable<ImageView, () -> Unit>) {
        val gifDrawable: GifDrawable = payload.gifDrawable ?: return

        imgView.setImageDrawable(gifDrawable)
        if (!gifDrawable.isRunning) {
            gifDrawable.apply {
                // With a single loop, onAnimationEnd fires after one pass and hands over to the
                // next view.
                setLoopCount(1)
                startFromFirstFrame()
                // A drawable animated on an earlier pass still holds that pass's callback.
                clearAnimationCallbacks()
                registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        gifDrawable.stop()

                        if (payload.staticImageDrawable != null) {
                            imgView.setImageDrawable(payload.staticImageDrawable)
                        } else {
                            imgView.setImageResource(R.drawable.card_placeholder)
                        }
                        currentGifIndex += 1

                        DrawablePayload.from(nextImage)?.let {
                            if (it.allDrawablesLoaded()) {
                                // A next view that isn't fully loaded keeps its queued task in the
                                // table instead of starting.
                                pendingAnimations[nextImage!!]?.invoke()
                            }
                        }
                    }
                })
            }
        }
    }
}
