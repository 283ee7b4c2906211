/*
 * Supplies images for Html-rendered text in a TextView. It returns an empty placeholder Drawable
 * at once and fills it in when Picasso finishes loading the source URL. The inner
 * DrawablePlaceholder is both the Drawable handed to Html and the Picasso Target. Until a bitmap
 * arrives, its wrapped drawable is null, so draw, setAlpha and setColorFilter do nothing.
 */
package com.evtetec.tdstoo.utils.product

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.evtetec.tdstoo.utils.PicassoHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageGetter(private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val result = DrawablePlaceholder()
        PicassoHelper.getPicasso().load(source).into(result)
        return result
    }

    @Instrumented
    private inner class DrawablePlaceholder : Drawable(), Target {
        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Drawable")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            // Failures are only logged, and the placeholder stays empty with its default zero
            // bounds.
            LogInstrumentation.e("ProductDetailImageGetter", e.toString())
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val d = BitmapDrawable(textView.resources, bitmap)
            setDrawable(d)
        }

        fun setDrawable(d: Drawable) {
            // Posted through the TextView so the width is read and the text is reset there. The
            // image takes half the TextView's width and keeps its aspect ratio; for example, a
            // width of 800 and a 200x100 bitmap give 400x200.
            textView.post {
                val width = textView.width / 2
                val height = (width / (d.intrinsicWidth.toFloat() / d.intrinsicHeight)).toInt()
                d.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
                drawable = d

                // Refresh & display. Without this it doesn't display automatically
                textView.text = textView.text
            }
        }
    }
}
