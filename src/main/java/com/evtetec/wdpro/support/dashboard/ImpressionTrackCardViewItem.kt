package com.evtetec.wdpro.support.dashboard

/**
 * A card whose first display is reported once: [impressionTracked] turns true when it has been.
 */
data class ImpressionTrackCardViewItem<T : CardItem>(override val cardItem: T) : CardViewItem<T>() {
    var impressionTracked: Boolean = false
}
