/*
 * Shows a fixed list of recently viewed items, each in a RecentlyViewedItemView created in code.
 * Every item gets the column count and click handler given to the adapter.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.ui.wedgits.recentlyviewed.RecentlyViewedItemView

class RecentlyViewedAdapter(
    private val items: List<RecentlyViewedModuleItem>,
    private val columnCount: Int,
    private val itemClickBehavior: (RecentlyViewedModuleItem) -> Unit,
) : RecyclerView.Adapter<RecentlyViewedAdapter.RecentlyViewedViewHolder>() {

    /**
     * bind passes the item, the view's own resources, columnCount and the click handler to the
     * item view's bind.
     */
    inner class RecentlyViewedViewHolder(private val itemWidgetView: RecentlyViewedItemView) :
        RecyclerView.ViewHolder(itemWidgetView) {
        fun bind(recentlyViewedModuleItem: RecentlyViewedModuleItem) {
            itemWidgetView.bind(
                recentlyViewedModuleItem,
                itemWidgetView.resources,
                columnCount,
                itemClickBehavior,
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlyViewedViewHolder {
        // There is only one view type. Each holder gets a new view, and no layout params are set
        // on it here.
        val itemWidgetView = RecentlyViewedItemView(parent.context)
        return RecentlyViewedViewHolder(itemWidgetView)
    }

    override fun onBindViewHolder(
        holder: RecentlyViewedViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }
}
