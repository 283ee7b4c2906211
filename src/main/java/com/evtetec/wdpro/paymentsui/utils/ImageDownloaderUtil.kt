package com.evtetec.wdpro.paymentsui.utils

import android.widget.ImageView

/**
 * Loads the image at a URL into its ImageView (through getIcon); a null or blank URL loads nothing.
 */
class ImageDownloaderUtil(private val imageView: ImageView) {

    fun execute(url: String?) {
        imageView.getIcon(url)
    }
}
