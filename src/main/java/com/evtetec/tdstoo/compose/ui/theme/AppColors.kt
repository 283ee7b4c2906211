package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.runtime.Composable

/**
 * Builds a new AppColors on every call; nothing is remembered across recompositions.
 */
@Composable
fun getAppColors(): AppColors {
    val appColors = AppColors()

    return appColors
}
