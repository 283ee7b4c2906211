/*
 * Reads the styling for a forecasted wait time chart from XML attributes and a default style into
 * mutable fields. Fields keep their initial values until parseAttributes runs. That call reads the
 * bar, grid and auto-scroll values in one pass. If a text style resource is referenced,
 * getTextStyle resolves its text size, color and font into a TextStyle.
 */
package com.evtetec.wdpro.support.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.evtetec.wdpro.support.R

class ForecastedWaitTimeAttribute {
    var barWidth: Float = 0F
    var gridColor: Int = 0
    var barStrokeWidth: Float = 0F
    var barStrokeColor: Int = 0
    /**
     * After parsing, this holds a drawable resource id, or -1 when the attribute is absent; it is
     * null only before parsing.
     */
    var barBackground: Int? = null
    /**
     * Stays null when no text style resource is referenced.
     */
    var barTextStyle: TextStyle? = null
    var gridHeight: Float = 0F
    var autoScrollEnabled: Boolean = false

    val DEFAULT_STYLE = R.style.ForcastedWaitTimeViewDefaultStyle

    /**
     * getTextStyle reads these attributes by their position in this array.
     */
    private var findAttributesFor: IntArray = intArrayOf(
        android.R.attr.textSize, android.R.attr.textColor, android.R.attr.fontFamily
    )

    data class TextStyle(
        var textTypeface: Typeface? = null,
        var textSize: Int = 0,
        var textUnit: Int = 0,
        @ColorInt
        var textColor: Int = 0
    )

    /**
     * Finds each attribute's index by searching attrs, so a caller passing a subset gets 0 or null
     * for the missing ones. Returns null when styleId is not positive.
     */
    @SuppressLint("ResourceType")
    private fun getTextStyle(context: Context, @StyleRes styleId: Int,
                             attrs: IntArray = findAttributesFor): TextStyle? {
        if (styleId > 0) {
            val typedArray = context.obtainStyledAttributes(styleId, attrs)
            val textSize = if (attrs.indexOf(android.R.attr.textSize) != -1)
                typedArray.getDimensionPixelSize(attrs.indexOf(android.R.attr.textSize), 0) else 0
            val textColor = if (attrs.indexOf(android.R.attr.textColor) != -1)
                typedArray.getColor(attrs.indexOf(android.R.attr.textColor), 0) else 0
            val textFont = if (attrs.indexOf(android.R.attr.fontFamily) != -1) {
                typedArray.getFont(attrs.indexOf(android.R.attr.fontFamily))
            } else {
                null
            }
            // textUnit is never filled here and stays 0.
            val textStyle = TextStyle(textFont, textSize, textColor = textColor)
            typedArray.recycle()
            return textStyle
        }
        return null
    }

    fun parseAttributes(context: Context, attrs: AttributeSet?) {
        // When the XML omits a value, DEFAULT_STYLE supplies it. A defStyleAttr of 0 means no
        // theme attribute is consulted.
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.ForcastedWaitTimeView, 0, DEFAULT_STYLE)
        barWidth = typedArray.getDimension(
            R.styleable.ForcastedWaitTimeView_waitTimeBarWidth, 0F)
        gridColor = typedArray.getColor(
            R.styleable.ForcastedWaitTimeView_waitTimeGridColor, 0)
        barStrokeWidth = typedArray.getDimension(
            R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeWidth, 0F)
        barStrokeColor = typedArray.getColor(
            R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeColor, 0)
        barBackground = typedArray.getResourceId(R.styleable.ForcastedWaitTimeView_waitTimeBarDrawable, -1)
        gridHeight = typedArray.getDimension(
            R.styleable.ForcastedWaitTimeView_waitTimeGridHeight, 0F)
        autoScrollEnabled = typedArray.getBoolean(R.styleable.ForcastedWaitTimeView_autoScrollEnabled, false)
        val textStyleId = typedArray.getResourceId(R.styleable.ForcastedWaitTimeView_waitTimeTextStyle, -1)

        // A -1 result means no text style was given, and barTextStyle then keeps its previous
        // value.
        if (textStyleId > 0) {
            barTextStyle = getTextStyle(context, textStyleId)
        }

        // Recycle only after every read is done, because the array must not be used afterwards.
        typedArray.recycle()
    }
}
