/*
 * Carousel image entry: a URL plus a mutable checked flag, Serializable.
 */
package com.evtetec.tdstoo.ui.models.mediacarousel

import java.io.Serializable

data class ImageItem(
    override var imageUrl: String,
    override var isChecked: Boolean = false
) : MediaItem, Serializable
