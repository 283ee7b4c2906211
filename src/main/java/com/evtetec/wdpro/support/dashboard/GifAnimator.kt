package com.evtetec.wdpro.support.dashboard

import android.widget.ImageView

/**
 * Plays the GIFs held (through a [DrawablePayload] tag) by a list of image views, in an order of
 * its own.
 */
interface GifAnimator {
    fun animate(views: List<ImageView>)
}
