/*
 * Icon glyph, accessibility text and colour; every field has a default.
 */
package com.evtetec.wdpro.support.flex

data class Icon(
    val accessibility: String = "",
    val hexCharacter: String = "",
    val iconColor: ColorUI = ColorUI()
)
