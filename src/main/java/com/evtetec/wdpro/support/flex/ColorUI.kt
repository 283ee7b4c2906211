/*
 * Holds a color string from JSON that may list several comma-separated hex colors, and keeps only
 * entries of six to eight hex digits with no '#'. The list is parsed once, when the object is
 * built. color and colorList return strings, while getColor and getColorArray resolve colors
 * through ViewUtil and fall back to a resource.
 */
package com.evtetec.wdpro.support.flex

import android.content.Context

import androidx.core.content.ContextCompat

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ViewUtil
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ColorUI @JsonCreator constructor(@JsonProperty("_string") val _string: String? = WHITE_HEX) {

    private val hexRegex = HEX_PATTERN.toRegex()

    /**
     * For example, "ff0000,zz,00ff00" keeps two entries; if none match, the list is null rather
     * than empty.
     */
    private val colorStringArray =
        _string?.split(DELIMITER)?.filter { hexRegex.matches(it) }?.takeIf { it.isNotEmpty() }

    private val colorString = colorStringArray?.firstOrNull()

    fun color(defaultColor: String? = null): String? =
        colorString ?: defaultColor?.takeIf(hexRegex::matches)

    fun colorList(defaultColor: String? = null): List<String>? =
        colorStringArray ?: defaultColor?.takeIf(hexRegex::matches)?.let { listOf(it, it) }

    fun getColor(context: Context, defaultColor: Int = R.color.white): Int =
        ViewUtil.computeEffectiveColor(context, colorString, defaultColor)

    fun getColorArray(context: Context, defaultColor: Int = R.color.white): IntArray =
        colorStringArray?.map {
            ViewUtil.computeEffectiveColor(context, it, defaultColor)
        }?.toList()?.takeIf { it.isNotEmpty() }?.let {
            // A single color is doubled, and the fallback also gives two, so the result always has
            // at least two entries.
            if (it.size == 1) {
                it.first().let { color -> arrayOf(color, color).toIntArray() }
            } else {
                it.toIntArray()
            }
        } ?: ContextCompat.getColor(context, defaultColor).let {
            arrayOf(it, it).toIntArray()
        }

    companion object {
        private const val HEX_PATTERN = "([A-Fa-f0-9]{6,8})"
        private const val WHITE_HEX = "ffffff"
        private const val DELIMITER = ","
    }
}
