package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import java.io.Serializable

/**
 * An image of a card: where it comes from ([imageRef], a url or a name) and what it is
 * ([imageType]), with the peptasia icon and colors shown while it loads or when it is missing.
 * A GIF plays [loops] times (-1: forever) and [imageFallback] is its still image.
 * [placeHolderPeptasiaColor] is a colour resource for the placeholder icon, read before the hex one.
 */
data class ImageDefinition @JvmOverloads constructor(
    val imageRef: String? = null,
    val imageType: ImageType = ImageType.STATIC,
    val placeHolderPeptasia: String? = null,
    val imageFallback: String? = null,
    val placeHolderPeptasiaColorHex: String? = null,
    val placeHolderPeptasiaBackgroundColorHex: String? = null,
    val loops: Int = -1,
    val placeHolderDrawable: Int? = null,
    @Transient val imageBitmap: Bitmap? = null,
    val accessibility: String? = null,
    val placeHolderPeptasiaColor: Int? = null
) : Serializable {

    fun imageBitmapData(): Bitmap? = imageBitmap

    /** The accessibility text, as the card views read it. */
    val accessibilityText: String?
        get() = accessibility
}
