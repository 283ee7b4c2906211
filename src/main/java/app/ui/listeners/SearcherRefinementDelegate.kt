/*
 * Creates and fills searcher refinement rows for a RecyclerView. onCreateViewHolder wraps a new
 * SearcherRefinementView in a holder, and each bind passes the item's refinement data and searcher
 * behavior to that view.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.refinement.SearcherRefinementViewType
import com.evtetec.tdstoo.ui.compound_views.SearcherRefinementView

class SearcherRefinementDelegate : ItemViewBinder {

    class SearcherRefinementViewHolder(private val searcherRefinementView: SearcherRefinementView): RecyclerView.ViewHolder(searcherRefinementView) {
        fun bind(searcherRefinementViewType: SearcherRefinementViewType) {
            searcherRefinementView.bindRefinement(searcherRefinementViewType.refinementInformation, searcherRefinementViewType.searcherRefinementBehavior)
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) =
        bind(holder as SearcherRefinementViewHolder, viewType as SearcherRefinementViewType)

    fun bind(holder: SearcherRefinementViewHolder, searcherRefinementViewType: SearcherRefinementViewType) =
        holder.bind(searcherRefinementViewType)

    override fun onCreateViewHolder(parent: ViewGroup): SearcherRefinementViewHolder {
        // Unlike the other delegates in this package, this one assigns no layout params, so the
        // row's size is left to the view and the RecyclerView's defaults.
        val view = SearcherRefinementView(parent.context)
        return SearcherRefinementViewHolder(view)
    }

}
