/*
 * Converts between dp and pixels using the density of the given context, or of the system
 * resources when the context is null.
 */
package com.evtetec.wdpro.support.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object MetricsUtil {

    fun dpToPixel(dp: Float, context: Context?): Float {
        // The scale is densityDpi / 160 (DENSITY_DEFAULT): at 480 dpi, 2 dp becomes 2 × 3 = 6 px,
        // and pixelsToDp divides by the same factor.
        return dp * ((if (context != null) context.resources.displayMetrics.densityDpi else Resources.getSystem().displayMetrics.densityDpi).toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun pixelsToDp(pixel: Float, context: Context?): Float {
        return pixel / ((if (context != null) context.resources.displayMetrics.densityDpi else Resources.getSystem().displayMetrics.densityDpi).toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
