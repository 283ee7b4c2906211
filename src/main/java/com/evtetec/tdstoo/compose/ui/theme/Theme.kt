/*
 * Sets the system status and navigation bar colors through the Accompanist system UI controller,
 * then draws the content inside a full-size Material 3 Surface. The colors default to values read
 * from AppTheme.colors.
 */
package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    statusBarColor: Color = AppTheme.colors.colorPrimary,
    navigationBarColor: Color = AppTheme.colors.whitePrimary,
    surfaceColor: Color = AppTheme.colors.whitePrimary,

) {
    // The apply block sits in the composition body, so the bar colors are set again on every
    // recomposition and follow any change in the parameters.
    com.google.accompanist.systemuicontroller.rememberSystemUiController().apply {
        this.setStatusBarColor(statusBarColor)
        this.setNavigationBarColor(navigationBarColor)
    }

    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = surfaceColor
    ) {
        content()
    }

}
