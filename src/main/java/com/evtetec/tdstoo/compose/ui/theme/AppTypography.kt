package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * One text style per weight of the inspireTWDC family. Each weight has an upright and an italic
 * variant.
 */
data class AppTypography(
    val inspireTWDCLight: TextStyle,
    val inspireTWDCLightItalic: TextStyle,
    val inspireTWDCRoman: TextStyle,
    val inspireTWDCItalic: TextStyle,
    val inspireTWDCMedium: TextStyle,
    val inspireTWDCMediumItalic: TextStyle,
    val inspireTWDCHeavy: TextStyle,
    val inspireTWDCHeavyItalic: TextStyle,
    val inspireTWDCBlack: TextStyle,
    val inspireTWDCBlackItalic: TextStyle
)
