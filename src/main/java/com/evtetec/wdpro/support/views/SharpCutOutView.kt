/*
 * Draws two filled shapes defined in a fixed 140 by 875 coordinate space and stretches them to the
 * view's size. Both paths are built once in that space and copied into source paths. Each size
 * change rescales those copies into the drawn paths, and onDraw paints the white section first,
 * then the cut out shape over it.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R

/**
 * Draws a white section with a sharp cut out shape around it. The cut out is drawn with the color
 * of [R.color.avengers_campus_red] unless changed through [setCutOutColor].
 */
class SharpCutOutView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val whiteSectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * The path which will be drawn in [onDraw] using the white color set on [whiteSectionPaint]
     */
    private val whiteSectionPath = Path().apply {
        // Quadrilateral along the left edge, tapering from x 0 to x about 101.
        moveTo(0f, 685f)
        lineTo(0f, 165f)
        lineTo(100.9962f, 259.8282f)
        lineTo(100.9962f, 590.3934f)
        close()
    }

    private val cutOutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.avengers_campus_red)
    }

    /**
     * The path which will be drawn, the sharp cut out shape using the [cutOutPaint] color
     */
    private val cutOutBgPath = Path().apply {
        // Traces the white section's inner edges in reverse first, so both shapes share that
        // boundary.
        moveTo(0f, 685f)
        lineTo(100.9962f, 590.3934f)
        lineTo(100.9962f, 259.8282f)
        lineTo(0f, 165f)
        lineTo(0f, 0f)
        // 140 / 3.5 is 40, so the top and bottom strips span x 0 to 40 while the middle widens to
        // 140.
        lineTo(PATH_CONTAINER_WIDTH / 3.5f, 0f)
        lineTo(PATH_CONTAINER_WIDTH / 3.5f, 139.9237f)
        cubicTo(118.69f, 215.817f, 129.4334f, 225.3161f, PATH_CONTAINER_WIDTH, 235f)
        lineTo(PATH_CONTAINER_WIDTH, 615f)
        lineTo(PATH_CONTAINER_WIDTH / 3.5f, 711.2113f)
        lineTo(PATH_CONTAINER_WIDTH / 3.5f, PATH_CONTAINER_HEIGHT)
        lineTo(0f, PATH_CONTAINER_HEIGHT)
        close()
    }

    /**
     * These are untouched copies in the design space, so each resize scales from them and does not
     * build on the previous scale.
     */
    private val whiteSectionSourcePath = Path(whiteSectionPath)
    private val cutOutBgSourcePath = Path(cutOutBgPath)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            applyScaleMatrix(w, h)
        }
    }

    private fun applyScaleMatrix(viewWidth: Int, viewHeight: Int) {
        Matrix().apply {
            // The axes scale separately, so a 280 by 875 view gives factors 2 and 1 and the shapes
            // stretch only horizontally.
            val scaleWidth = viewWidth.toFloat() / PATH_CONTAINER_WIDTH
            val scaleHeight = viewHeight.toFloat() / PATH_CONTAINER_HEIGHT
            postScale(scaleWidth, scaleHeight)
            whiteSectionSourcePath.transform(this, whiteSectionPath)
            cutOutBgSourcePath.transform(this, cutOutBgPath)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(whiteSectionPath, whiteSectionPaint)
        canvas.drawPath(cutOutBgPath, cutOutPaint)
    }

    fun setCutOutColor(@ColorInt cutOutColor: Int) {
        cutOutPaint.color = cutOutColor
        // invalidate requests a redraw so the new color appears.
        invalidate()
    }

    companion object {
        private const val PATH_CONTAINER_HEIGHT = 875f
        private const val PATH_CONTAINER_WIDTH = 140f
    }
}
