package com.evtetec.wdpro.support.dashboard

/**
 * The kind of media an [ImageDefinition] points at.
 */
enum class ImageType {
    STATIC,
    ANIMATION,
    GIF,
    PEPTASIA,
    VIDEO
}
