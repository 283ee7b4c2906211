package com.evtetec.wdpro.support.dashboard

/**
 * Today's information card with the tab the guest chose ([selected]), kept across updates.
 */
data class TodaysInfoCardViewItem(
    override val cardItem: TodaysInfoCardItem,
    var selected: Int = 0
) : CardViewItem<TodaysInfoCardItem>()
