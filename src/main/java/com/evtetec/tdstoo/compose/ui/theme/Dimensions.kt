/*
 * Collects a theme's spacing sizes and text sizes into one immutable value that composables can
 * read. The Dp sizes come from Android dimension resources, resolved during composition. The text
 * sizes and two letter-spacing values are fixed sp constants. getDimensions builds the value, and
 * it must run inside a composable because dimensionResource reads the current resources from
 * composition.
 */
package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.evtetec.tdstoo.compose.ui.R

/**
 * Each Dp field is filled from the dimen resource whose name matches its suffix, so medium24 comes
 * from R.dimen.medium_24. The size is whatever that resource holds, not the number in the field
 * name. Because this is a data class, two instances holding the same sizes compare equal.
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

/**
 * Resolves every dp resource against the current configuration each time it runs, so the results
 * follow any qualifier-specific resource folders. The sp text sizes scale with the user's font
 * size setting when they are rendered.
 */
@Composable
fun getDimensions(): Dimensions {
    // Arguments are positional and must follow the field order declared above. All Dp fields share
    // one type, and so do all TextUnit fields, so swapping two entries still compiles but silently
    // swaps their sizes. For example, swapping 28.sp and 30.sp would give textSize28 a value of 30
    // sp. The final two values go in order: 1.8.sp to pdpTitleLetterSpacingSize and 1.4.sp to
    // pdpBadgeLetterSpacingSize.
    return Dimensions(
        dimensionResource(id = R.dimen.small_0),
        dimensionResource(id = R.dimen.small_1),
        dimensionResource(id = R.dimen.small_2),
        dimensionResource(id = R.dimen.small_4),
        dimensionResource(id = R.dimen.small_6),
        dimensionResource(id = R.dimen.small_8),
        dimensionResource(id = R.dimen.medium_10),
        dimensionResource(id = R.dimen.medium_12),
        dimensionResource(id = R.dimen.medium_14),
        dimensionResource(id = R.dimen.medium_16),
        dimensionResource(id = R.dimen.medium_18),
        dimensionResource(id = R.dimen.medium_20),
        dimensionResource(id = R.dimen.medium_22),
        dimensionResource(id = R.dimen.medium_24),
        dimensionResource(id = R.dimen.medium_25),
        dimensionResource(id = R.dimen.medium_26),
        dimensionResource(id = R.dimen.medium_28),
        dimensionResource(id = R.dimen.large_30),
        dimensionResource(id = R.dimen.large_32),
        dimensionResource(id = R.dimen.large_34),
        dimensionResource(id = R.dimen.large_36),
        dimensionResource(id = R.dimen.large_38),
        dimensionResource(id = R.dimen.large_40),
        dimensionResource(id = R.dimen.large_42),
        dimensionResource(id = R.dimen.large_44),
        dimensionResource(id = R.dimen.large_46),
        dimensionResource(id = R.dimen.large_48),
        dimensionResource(id = R.dimen.large_50),
        dimensionResource(id = R.dimen.large_52),
        dimensionResource(id = R.dimen.large_54),
        dimensionResource(id = R.dimen.large_56),
        dimensionResource(id = R.dimen.large_58),
        dimensionResource(id = R.dimen.large_60),
        dimensionResource(id = R.dimen.large_62),
        dimensionResource(id = R.dimen.large_64),
        dimensionResource(id = R.dimen.large_66),
        dimensionResource(id = R.dimen.large_68),
        dimensionResource(id = R.dimen.large_70),
        dimensionResource(id = R.dimen.large_80),
        dimensionResource(id = R.dimen.large_85),
        dimensionResource(id = R.dimen.large_90),
        dimensionResource(id = R.dimen.large_200),
        dimensionResource(id = R.dimen.large_300),
        8.sp,
        10.sp,
        12.sp,
        14.sp,
        16.sp,
        18.sp,
        20.sp,
        22.sp,
        24.sp,
        28.sp,
        30.sp,
        32.sp,
        40.sp,
        48.sp,
        64.sp,
        1.8.sp,
        1.4.sp,
    )
}
