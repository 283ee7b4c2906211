/*
 * Fills its bounds with three full-width horizontal bands. The top and bottom bands have fixed
 * heights, and the middle band takes whatever height is left. A single `Paint` is recoloured
 * before each rectangle, so the alpha and colour filter set on it apply to all three bands.
 */
package com.evtetec.wdpro.commons.component

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TripleColorDrawable(
    private val topColor: Int,
    private val middleColor: Int,
    private val bottomColor: Int,
    private val topHeight: Float,
    private val bottomHeight: Float
) :
    Drawable() {
    /**
     * Shared by all three bands; `setAlpha` and `setColorFilter` change this paint rather than any
     * single colour.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val height = bounds.height().toFloat()
        val width = bounds.width().toFloat()
        // For example, with a bounds height of 100, `topHeight` 20 and `bottomHeight` 30, the
        // middle band gets 50. The bands then cover 0–20, 20–70 and 70–100.
        val middleHeight = height - topHeight - bottomHeight

        // Draw first rectangle.
        paint.color = topColor
        canvas.drawRect(0f, 0f, width, topHeight, paint)

        // Draw middle rectangle.
        paint.color = middleColor
        canvas.drawRect(0f, topHeight, width, topHeight + middleHeight, paint)

        // Draw bottom rectangle.
        paint.color = bottomColor
        // The bottom band starts at `height - bottomHeight`, so it always reaches the full bounds
        // height.
        canvas.drawRect(0f, topHeight + middleHeight, width, height, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
