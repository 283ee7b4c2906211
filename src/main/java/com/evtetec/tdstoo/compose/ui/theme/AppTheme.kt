/*
 * Gathers colors, dimensions and typography behind one object whose getters are composable, so
 * they can be read only during composition.
 */
package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppColors
        /**
         * Each read calls getAppColors, so two reads of AppTheme.colors return two distinct
         * AppColors instances.
         */
        @Composable get() = getAppColors()

    val dimensions: Dimensions
        @Composable get() = getDimensions()

    val typography: AppTypography
        /**
         * The name is fully qualified because an unqualified typography inside this object would
         * resolve to this property and call itself. Every read returns the same top-level
         * AppTypography instance.
         */
        @Composable get() = com.evtetec.tdstoo.compose.ui.theme.typography
}
