package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Every spacing and text size has no default, so each instance must supply all of them. Being a
 * data class, two instances with the same values compare equal, and copy() can derive a variant
 * that overrides only a few sizes.
 */
data class Dimensions(
    val small0: Dp,
    val small1: Dp,
    val small2: Dp,
    val small4: Dp,
    val small6: Dp,
    val small8: Dp,

    val medium10: Dp,
    val medium12: Dp,
    val medium14: Dp,
    val medium16: Dp,
    val medium18: Dp,
    val medium20: Dp,
    val medium22: Dp,
    val medium24: Dp,
    val medium25: Dp,
    val medium26: Dp,
    val medium28: Dp,

    val large30: Dp,
    val large32: Dp,
    val large34: Dp,
    val large36: Dp,
    val large38: Dp,
    val large40: Dp,
    val large42: Dp,
    val large44: Dp,
    val large46: Dp,
    val large48: Dp,
    val large50: Dp,
    val large52: Dp,
    val large54: Dp,
    val large56: Dp,
    val large58: Dp,
    val large60: Dp,
    val large62: Dp,
    val large64: Dp,
    val large66: Dp,
    val large68: Dp,
    val large70: Dp,
    val large80: Dp,
    val large85: Dp,
    val large90: Dp,
    val large200: Dp,
    val large300: Dp,

    val textSize8: TextUnit,
    val textSize10: TextUnit,
    val textSize12: TextUnit,
    val textSize14: TextUnit,
    val textSize16: TextUnit,
    val textSize18: TextUnit,
    val textSize20: TextUnit,
    val textSize22: TextUnit,
    val textSize24: TextUnit,
    val textSize28: TextUnit,
    val textSize30: TextUnit,
    val textSize32: TextUnit,
    val textSize40: TextUnit,
    val textSize48: TextUnit,
    val textSize64: TextUnit,

    val pdpTitleLetterSpacingSize: TextUnit,
    val pdpBadgeLetterSpacingSize: TextUnit
)
