/*
 * Shared contract that lets image and video carousel entries be handled alike.
 */
package com.evtetec.tdstoo.ui.models.mediacarousel

interface MediaItem {
    var imageUrl: String
    var isChecked: Boolean
}
