/*
 * Binds saved-for-later rows of a RecyclerView. onCreateViewHolder builds a SaveForLaterListView
 * sized by createItemLayoutParams, and bind casts the generic holder and item and passes the item
 * to that view.
 */
package app.syritra

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.viewtypes.SaveForLaterViewType
import com.evtetec.tdstoo.ui.wedgits.bag.safeforlater.SaveForLaterListView

class SaveForLaterDelegate : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) {
        // Both casts throw ClassCastException if the adapter routes another holder or item type
        // here, and with makes the cast holder this.
        with(holder as SaveForLaterViewHolder) {
            bindItem(this, viewType as SaveForLaterViewType)
        }
    }

    fun bindItem(holder: SaveForLaterViewHolder, viewType: SaveForLaterViewType) {
        holder.bind(viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SaveForLaterViewHolder {
        val sflListView = SaveForLaterListView(parent.context)
        sflListView.layoutParams = createItemLayoutParams()

        return SaveForLaterViewHolder(sflListView)
    }

    class SaveForLaterViewHolder(
        private val sflListView: SaveForLaterListView
    ) : RecyclerView.ViewHolder(sflListView) {

        fun bind(sflDetails: SaveForLaterViewType) {
            sflListView.bind(sflDetails)
        }

    }

    /**
     * The row spans the list's width and is as tall as its content.
     */
    private fun createItemLayoutParams() = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

}
