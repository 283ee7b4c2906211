package com.evtetec.tdstoo.network.models.dtssmodels

/**
 * Convenience constants for the photo size data in the [ReviewPhoto.sizes] map
 */
// default review image data in the map
const val NORMAL_SIZE = "normal"

// thumbnail review image data in the map
const val THUMBNAIL_SIZE = "thumbnail"
