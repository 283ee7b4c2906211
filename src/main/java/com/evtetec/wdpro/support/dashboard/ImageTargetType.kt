package com.evtetec.wdpro.support.dashboard

/**
 * What a [HybridImageTarget] receives: the first frame of a GIF, the GIF itself, or a still image.
 */
enum class ImageTargetType {
    GifFrame,
    Gif,
    StaticImage
}
