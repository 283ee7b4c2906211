/*
 * Background, border and text colors for one element, defaulting to white.
 */
package com.evtetec.wdpro.support.flex

data class ColorFlex(
    val backgroundColor: ColorUI = ColorUI(),
    val borderColor: ColorUI = ColorUI(),
    val textColor: ColorUI = ColorUI()
)
