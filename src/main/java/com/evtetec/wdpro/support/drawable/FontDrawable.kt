/*
 * Draws one glyph from a font resource as a square drawable, so that an icon character can be
 * scaled and tinted like any other drawable. Every constructor ends in the Char one. It loads the
 * typeface, keeps the single character, and converts the dp size to pixels for the intrinsic width
 * and height. It also sets up a filled, centre-aligned paint, and an optional colour resource
 * becomes a SRC_ATOP filter. At draw time the text size follows the current bounds rather than the
 * intrinsic size. setColorFilter, setTintList and setTintMode all write the same paint colour
 * filter, so whichever runs last decides the colour.
 */
package com.evtetec.wdpro.support.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ViewUtil

/**
 * Drawable based on the contents of a custom desginicon font, which can be scaled and coloured
 *
 */
class FontDrawable : Drawable {
    private val typeFace: Typeface
    private val paint: Paint
    /**
     * Pixel size reported as both intrinsic height and width, so the drawable is square by
     * default.
     */
    private val size: Int
    /**
     * Always a single character.
     */
    private val text: String
    private var tintFilter: PorterDuffColorFilter? = null
    private var tint: ColorStateList? = null
    /**
     * Starts as SRC_IN, so a tint list set alone takes effect without a separate call to
     * setTintMode.
     */
    private var tintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_IN

    /**
     * Only the first character of the string resource is drawn; an empty string throws when
     * indexed.
     */
    @JvmOverloads
    constructor(
        context: Context,
        fontResourceParam: Int = R.font.peptasia,
        str: Int,
        sizeInDp: Float,
        color: Int? = null
    ) : this(
        context,
        fontResourceParam,
        context.getString(str)[0],
        sizeInDp,
        color
    )

    /**
     * Keeps only the first character, so "ab" draws just 'a' and an empty string throws.
     */
    @JvmOverloads
    constructor(
        context: Context,
        fontResourceParam: Int = R.font.peptasia,
        str: String,
        sizeInDp: Float,
        color: Int? = null
    ) : this(context, fontResourceParam, str[0], sizeInDp, color)

    /**
     *
     * @param context - The context.
     * @param fontResourceParam - The font resource holding the icon glyphs
     * @param contentParam - The content of the font icon str
     * @param sizeInDp - The font size converted into pixels from density pixels
     * @param color - Optional @color attribute that is used as an overlay on the font
     */
    @JvmOverloads
    constructor(
        context: Context,
        fontResourceParam: Int = R.font.peptasia,
        contentParam: Char,
        sizeInDp: Float,
        color: Int? = null
    ) {
        // getFont returns null when the font cannot be loaded, and the !! then throws.
        typeFace = ResourcesCompat.getFont(context, fontResourceParam)!!
        paint = Paint()
        text = contentParam.toString()
        size = ViewUtil.convertDpToPixel(sizeInDp, context)
        paint.typeface = typeFace
        paint.style = Paint.Style.FILL
        // Centre alignment makes the x passed in draw the glyph's horizontal middle.
        paint.textAlign = Paint.Align.CENTER
        paint.isUnderlineText = false
        paint.isAntiAlias = false
        // The colour resource is resolved to a colour and routed through the ColorFilter override
        // below, so a later tint replaces it.
        if (color != null) setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    }

    override fun draw(canvas: Canvas) {
        // A fresh path is built on every draw from the current bounds and text.
        val path = Path()
        val bounds = bounds
        // The glyph is sized by the bounds, not by size: bounds 48 px tall give 48 px text even if
        // the intrinsic size is 24 px.
        paint.textSize = bounds.height().toFloat()
        // With centre alignment, x at the bounds centre centres the glyph horizontally in the bounds,
        // and the baseline sits at their bottom.
        paint.getTextPath(text, 0, 1, bounds.exactCenterX(), bounds.bottom.toFloat(), path)
        // Closes the last contour before the path is filled.
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        // Unchanged values skip the redraw request.
        if (alpha != paint.alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Replaces any tint filter the tint methods installed.
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    private fun updateTintFilter(
        tint: ColorStateList?,
        tintMode: PorterDuff.Mode?
    ): PorterDuffColorFilter? {
        // A missing tint or mode yields null, which clears every colour filter on the paint,
        // including one set from the constructor colour.
        return if (tint == null || tintMode == null) {
            null
        } else PorterDuffColorFilter(tint.getColorForState(state, Color.TRANSPARENT), tintMode)
    }

    override fun setTintList(tint: ColorStateList?) {
        if (this.tint != tint) {
            this.tint = tint
            tintFilter = updateTintFilter(tint, tintMode)
            // Overwrites any filter set by setColorFilter or the constructor colour.
            paint.colorFilter = tintFilter
            invalidateSelf()
        }
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        if (this.tintMode != tintMode) {
            this.tintMode = tintMode
            // Setting the mode to null drops the tint filter even though the tint list is kept.
            tintFilter = updateTintFilter(tint, tintMode)
            paint.colorFilter = tintFilter
            invalidateSelf()
        }
    }

    override fun isFilterBitmap(): Boolean {
        return paint.isFilterBitmap
    }

    /**
     * Only a real change is written to the paint and triggers a redraw.
     */
    override fun setFilterBitmap(filter: Boolean) {
        if (paint.isFilterBitmap != filter) {
            paint.isFilterBitmap = filter
            invalidateSelf()
        }
    }
}
