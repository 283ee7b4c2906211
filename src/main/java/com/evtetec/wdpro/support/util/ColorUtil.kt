package com.evtetec.wdpro.support.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.analytics.CrashHelper
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.flex.ColorUI

object ColorUtil {
    /**
     * Function to retrieve the ARGB Hex value for a specific color resource
     *
     * @param context Application or Activity Context
     * @param color the resource id for the color
     *
     * @return String the ARGB Hex String value for the color
     */
    fun getARGBColorString(context: Context, color: Int): String =
        ContextCompat.getColor(context, color).let { String.format("#%08X", it) }

    /**
     * Only exact multiples of 45 from 0 to 315 map to a direction, stepping clockwise, so 90 gives
     * TOP_BOTTOM. Any other angle, including 360 or a negative, falls back to LEFT_RIGHT.
     */
    fun getGradientDrawableOrientation(angle: Int): GradientDrawable.Orientation {
        return when (angle) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.TL_BR
            90 -> GradientDrawable.Orientation.TOP_BOTTOM
            135 -> GradientDrawable.Orientation.TR_BL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.BR_TL
            270 -> GradientDrawable.Orientation.BOTTOM_TOP
            315 -> GradientDrawable.Orientation.BL_TR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Helper function to parse hex color codes with or without a "#" preceding the hex code
     *
     * @param hexColor the hex color code to parse
     * @param defaultColor the color value returned if the hex code cannot be parsed
     * @param crashHelper nullable crash helper instance through which error information will be recorded
     *
     * @return the parsed color, or defaultColor if the parsing attempt fails
     */
    fun parseColor(hexColor: String?, defaultColor: Int = 0, crashHelper: CrashHelper? = null): Int {
        // A null hexColor gives defaultColor with no error. Any leading "#" is stripped and then
        // added back, so "FF0000" and "#FF0000" parse alike. Color.parseColor throws on malformed
        // input, and runCatching captures that.
        val result = runCatching {
            hexColor?.let { Color.parseColor("#${hexColor.removePrefix("#")}") } ?: defaultColor
        }

        // On failure the input is logged and, when a crashHelper is given, recorded as a
        // ColorException that keeps the original cause. The caller still receives defaultColor.
        result.exceptionOrNull()?.let { exception ->
            val exceptionWrapper = ColorException("Failed to parse hex color string: $hexColor", exception)
            DLog.e("Failed to parse hex color string: $hexColor")
            crashHelper?.recordHandledException(exceptionWrapper)
        }

        return result.getOrDefault(defaultColor)
    }

    /**
     * Set background gradient
     * Updates the background of the content ViewGroup to match the gradient or solid color
     *
     * @param outerCardContent Outer content [View]
     * @param backgroundGradient background gradient
     * @param backgroundGradientDirection gradient direction
     */
    fun setBackgroundGradient(
        outerCardContent: View,
        backgroundGradient: com.evtetec.wdpro.support.flex.ColorUI?,
        backgroundGradientDirection: GradientDrawable.Orientation? = GradientDrawable.Orientation.TOP_BOTTOM
    ) {
        // A null backgroundGradient makes the drawable null, so the view's existing background is
        // cleared rather than kept.
        val drawable = backgroundGradient?.let {
            val gradientColorArray = backgroundGradient.getColorArray(outerCardContent.context)
            GradientDrawable(backgroundGradientDirection, gradientColorArray)
        }

        outerCardContent.background = drawable
    }
}
