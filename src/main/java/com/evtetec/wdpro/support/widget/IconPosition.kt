package com.evtetec.wdpro.support.widget

/**
 * Used to identify if this icon is located on the left or right of the text of pill button
 */
enum class IconPosition {
    /**
     * Any value other than RIGHT selects the left icon view in DrawerPillButton.
     */
    LEFT,
    RIGHT
}
