package com.evtetec.wdpro.support.dashboard

/**
 * A card whose view keeps no state of its own between binds.
 */
data class StatelessCardViewItem<T : CardItem>(override val cardItem: T) : CardViewItem<T>()
