package com.evtetec.wdpro.support.dashboard

/**
 * Where a showcase card puts its image: above the text, or beside it on the left or right.
 */
enum class ImageOrientation {
    TOP,
    LEFT,
    RIGHT
}
