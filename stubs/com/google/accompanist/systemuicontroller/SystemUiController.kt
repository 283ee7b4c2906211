// Stand-in for Accompanist's com.google.accompanist.systemuicontroller (system bar colours). There are no
// system bars under the desktop Compose runtime, so the controller only keeps the colours it was given.
package com.google.accompanist.systemuicontroller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface SystemUiController {
    val statusBarColor: Color
    val navigationBarColor: Color

    fun setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f)

    fun setNavigationBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f)

    fun setSystemBarsColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
        setStatusBarColor(color, darkIcons)
        setNavigationBarColor(color, darkIcons)
    }
}

private class RecordingSystemUiController : SystemUiController {
    override var statusBarColor: Color = Color.Unspecified
        private set
    override var navigationBarColor: Color = Color.Unspecified
        private set

    override fun setStatusBarColor(color: Color, darkIcons: Boolean) {
        statusBarColor = color
    }

    override fun setNavigationBarColor(color: Color, darkIcons: Boolean) {
        navigationBarColor = color
    }
}

@Composable
fun rememberSystemUiController(): SystemUiController = remember { RecordingSystemUiController() }
