package com.evtetec.wdpro.support.util.animation

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the dashboard's card lists: a changed card is redrawn in its own holder (no
 * cross-fade between two holders), so its own animation plays in place.
 */
class DashBoardItemAnimator : DefaultItemAnimator() {

    init {
        supportsChangeAnimations = false
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
