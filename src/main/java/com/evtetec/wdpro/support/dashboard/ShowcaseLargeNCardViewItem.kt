package com.evtetec.wdpro.support.dashboard

/**
 * The carousel card with the item shown last ([selected]), kept across updates.
 */
data class ShowcaseLargeNCardViewItem(
    override val cardItem: ShowcaseLargeNCardItem,
    var selected: Int = 0
) : CardViewItem<ShowcaseLargeNCardItem>()
