/*
 * Keeps a RecyclerView's layout state across adapter changes: saveState snapshots the layout
 * manager's state, and each insert, move or removal notification restores that snapshot.
 * Changed-item notifications are not overridden, so they restore nothing.
 */
package com.evtetec.wdpro.support.recyclerview

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * This observer ensures that the [layoutManager] state gets restores properly on RecyclerView.
 */
class StatePersistentAdapterObserver(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.AdapterDataObserver() {

    private var state: Parcelable? = null

    private fun restoreState() {
        layoutManager.onRestoreInstanceState(state)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        restoreState()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        restoreState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        restoreState()
    }

    /**
     * Call before changing the adapter; the snapshot is reused until saved again.
     */
    fun saveState() {
        state = layoutManager.onSaveInstanceState()
    }

}
