/*
 * Tells DiffUtil how two lists of recommender cards line up. Items are matched by dynamicModuleId
 * and compared with ==, and that comparison also marks the new items that should animate.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem
import androidx.annotation.Nullable

class RecommenderCardDiffCallback(
    private val oldList: List<RecommenderCellCardItem>,
    private val newList: List<RecommenderCellCardItem>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    @Nullable
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The default implementation returns null, so a changed item is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].dynamicModuleId == newList[newItemPosition].dynamicModuleId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Stays true once set. For example, equal items with an old playAnimation of false give
        // false, differing items give true, and an old true carries over to the new item.
        newItem.playAnimation = oldItem != newItem || oldItem.playAnimation
        return oldItem == newItem
    }
}
