package com.evtetec.tdstoo.ui.models.mediacarousel

import java.io.Serializable

/**
 * This class is for the video image on the carousel
 */
data class VideoItem (
    override var imageUrl: String,
    var videoUrl: String,
    override var isChecked: Boolean = false,
    var accessibilityName: String?,
    var showVolumeBtn: Boolean = false,
    var volumeSVGColor: String?
) : MediaItem, Serializable
