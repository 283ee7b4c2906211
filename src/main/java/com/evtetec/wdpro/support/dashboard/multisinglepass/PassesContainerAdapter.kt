/*
 * Feeds a mutable list of sub-card items to a RecyclerView, inflating template_passes_sub_card
 * rows into CardPassesViewHolder instances that all share one ActionHandler. The list given to the
 * constructor is the same one that setData refills in place.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.VerticalModuleSubCardItem

class PassesContainerAdapter(private val list: ArrayList<VerticalModuleSubCardItem>,
                                     private val actionHandler: ActionHandler) :
        RecyclerView.Adapter<CardPassesViewHolder>() {

    override fun onBindViewHolder(holder: CardPassesViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardPassesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.template_passes_sub_card, parent, false)
        return CardPassesViewHolder(view, actionHandler)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears the thumbnail animation so the reused holder starts without the previous item's
     * composition.
     */
    override fun onViewRecycled(holder: CardPassesViewHolder) {
        super.onViewRecycled(holder)
        holder.clearLottieAnimationOnViewRecycled()
    }

    /**
     * Only swaps the list contents in place; no change notification is sent from here.
     */
    fun setData(newList: List<VerticalModuleSubCardItem>) {
        list.clear()
        list.addAll(newList)
    }
}
