/*
 * Groups the screen's background, shadow and status bar colors, each defaulting to white.
 */
package com.evtetec.wdpro.support.flex

data class BackgroundColors(
    val groutColor: ColorUI = ColorUI(),
    val shadowColor: ColorUI = ColorUI(),
    val statusBarColor: ColorUI = ColorUI(),
    val statusBarTextStyle: String = ""
)
