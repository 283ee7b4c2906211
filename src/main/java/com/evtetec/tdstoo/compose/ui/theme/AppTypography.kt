/*
 * Defines the app's text styles. Five font families each pair a normal and an italic font resource
 * of one weight, and together they fill a single AppTypography value with ten TextStyles. Each
 * style sets only fontStyle and fontFamily, so size, color and other attributes come from whatever
 * the style is merged with, or from Compose defaults. Every Font here uses the default weight, so
 * Compose chooses between the two fonts in a family by style alone: an Italic TextStyle resolves
 * to that family's italic resource. AppTheme.typography hands out this one instance on every read.
 */
package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import com.evtetec.tdstoo.compose.ui.R

/**
 * The ten TextStyles are passed positionally in the declared order when typography is built, so
 * inserting or reordering a parameter silently shifts every style after it. As a data class it
 * provides copy, so a caller can derive a variant with one style replaced, for example
 * typography.copy(inspireTWDCRoman = someStyle), and leave the other nine unchanged.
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

/** The Inspire TWDC Font - Light Weight **/
private val inspireLightFont = FontFamily(
    Font(R.font.inspire_twdc_light, style = FontStyle.Normal),
    Font(R.font.inspire_twdc_light_italic, style = FontStyle.Italic)
)

/** The Inspire TWDC Font - Roman Weight **/
private val inspireTWDCRomanFont = FontFamily(
    Font(R.font.inspire_twdc_roman, style = FontStyle.Normal),
    Font(R.font.inspire_twdc_italic, style = FontStyle.Italic)
)

/** The Inspire TWDC Font - Medium Weight **/
private val inspireTWDCMediumFont = FontFamily(
    Font(R.font.inspire_twdc_medium, style = FontStyle.Normal),
    Font(R.font.inspire_twdc_medium_italic, style = FontStyle.Italic)
)

/** The Inspire TWDC Font - Heavy Weight **/
private val inspireTWDCHeavyFont = FontFamily(
    Font(R.font.inspire_twdc_heavy, style = FontStyle.Normal),
    Font(R.font.inspire_twdc_heavy_italic, style = FontStyle.Italic)
)

/** The Inspire TWDC Font - Black Weight **/
private val inspireTWDCBlackFont = FontFamily(
    Font(R.font.inspire_twdc_black, style = FontStyle.Normal),
    Font(R.font.inspire_twdc_black_italic, style = FontStyle.Italic)
)

// One normal and one italic style per font weight, from lightest to heaviest
val typography = AppTypography(
    TextStyle(fontStyle = FontStyle.Normal, fontFamily = inspireLightFont),
    TextStyle(fontStyle = FontStyle.Italic, fontFamily = inspireLightFont),
    TextStyle(fontStyle = FontStyle.Normal, fontFamily = inspireTWDCRomanFont),
    TextStyle(fontStyle = FontStyle.Italic, fontFamily = inspireTWDCRomanFont),
    TextStyle(fontStyle = FontStyle.Normal, fontFamily = inspireTWDCMediumFont),
    TextStyle(fontStyle = FontStyle.Italic, fontFamily = inspireTWDCMediumFont),
    TextStyle(fontStyle = FontStyle.Normal, fontFamily = inspireTWDCHeavyFont),
    TextStyle(fontStyle = FontStyle.Italic, fontFamily = inspireTWDCHeavyFont),
    TextStyle(fontStyle = FontStyle.Normal, fontFamily = inspireTWDCBlackFont),
    TextStyle(fontStyle = FontStyle.Italic, fontFamily = inspireTWDCBlackFont)
)
