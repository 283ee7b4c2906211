/*
 * Implements every Picasso Target callback as a no-op, so subclasses override only the callbacks
 * they need.
 */
package com.evtetec.wdpro.support.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

open class PicassoTarget : Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {}
}
