/*
 * Takes Glide load results for one ImageView and records them in the DrawablePayload kept in that
 * view's tag, which must be set before any result arrives. After each result, the animation queued
 * for the view in the shared table runs once the payload reports all drawables loaded or this
 * target is the last loading step.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

import java.util.Hashtable

import com.bumptech.glide.load.resource.gif.GifDrawable

class HybridImageTarget<T>(
    private val imgView: ImageView,
    private val targetType: ImageTargetType,
    private val pendingAnimations: Hashtable<ImageView, () -> Unit>,
    private val isSetPlaceHolder: Boolean = false,
    private val isLastLoadingStep: Boolean = false
) : CustomTarget<T>() {

    /**
     * The lookup is by view, so nothing runs if no animation was queued for imgView.
     */
    private fun runPendingAnimation(payload: DrawablePayload) {
        if (payload.allDrawablesLoaded() || isLastLoadingStep) {
            pendingAnimations[imgView]?.invoke()
        }
    }

    private fun setBitmapFrame(drawablePayload: DrawablePayload, resource: Bitmap, imageView: ImageView) {
        drawablePayload.firstFrame = resource
        imageView.setImageBitmap(drawablePayload.firstFrame)
        runPendingAnimation(drawablePayload)
    }

    /**
     * The placeholder is shown only when requested; a null placeholder leaves the current image as
     * it is.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        placeholder?.let {
            if (isSetPlaceHolder) {
                imgView.setImageDrawable(placeholder)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        when {
            // A result that matches no branch is ignored, for example a Bitmap arriving for a
            // StaticImage target.
            targetType == ImageTargetType.GifFrame && resource is Bitmap -> {
                setBitmapFrame(imgView.tag as DrawablePayload, resource, imgView)
            }
            targetType == ImageTargetType.Gif && resource is GifDrawable -> {
                val drawablePayload = imgView.tag as DrawablePayload
                drawablePayload.gifDrawable = resource
                runPendingAnimation(drawablePayload)
            }
            // A Gif target may get a plain BitmapDrawable; its bitmap is then treated as the first
            // frame.
            targetType == ImageTargetType.Gif && resource is BitmapDrawable -> {
                setBitmapFrame(imgView.tag as DrawablePayload, resource.bitmap, imgView)
            }
            targetType == ImageTargetType.StaticImage && resource is Drawable -> {
                val drawablePayload = imgView.tag as DrawablePayload
                // While a GIF is expected, the static drawable is only stored and does not replace
                // what is shown.
                if (!drawablePayload.hasGif) {
                    imgView.setImageDrawable(resource)
                } else {
                    drawablePayload.staticImageDrawable = resource
                }
                runPendingAnimation(drawablePayload)
            }
        }
    }
}
