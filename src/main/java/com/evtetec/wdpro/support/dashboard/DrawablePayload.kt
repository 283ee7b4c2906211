/*
 * Holds the bitmaps and drawables loaded for one image view, which carries the payload as its tag
 * so that from can read it back.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable

class DrawablePayload {

    var firstFrame: Bitmap? = null
    var gifDrawable: GifDrawable? = null
    var staticImageDrawable: Drawable? = null
    var hasGif: Boolean = false

    fun allDrawablesLoaded(): Boolean {
        // Only the first frame and the GIF count here; the static drawable and hasGif are not
        // checked.
        return listOf(firstFrame, gifDrawable).all { it != null }
    }

    fun resetFields() {
        firstFrame = null
        gifDrawable = null
        staticImageDrawable = null
        hasGif = false
    }

    companion object {
        fun from(imageView: ImageView?): DrawablePayload? {
            // Null when the view is null or its tag is not a payload.
            return imageView?.tag as? DrawablePayload
        }
    }
}
