/*
 * Binds the no-results row of the search list. The adapter creates a holder holding the view, the
 * parent's width and the click and recommendation-tracking callbacks. On bind, the holder passes
 * the view type's no-results flag, recommendations and search term, together with those stored
 * values, to the view.
 */
package search.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.search.NoResultsFoundViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.wedgits.search.NoResultsFoundView

class NoResultsFoundAdapter(
    private val productItemClickListener: WishListItemDisplay.ItemClickListener,
    private val trackViewRecommendation: (title: String, recommendationId: String) -> Unit
) : ItemViewBinder {
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Unchecked casts: any other holder or item type throws ClassCastException.
        bindItem(holder as NoResultsViewHolder, item as NoResultsFoundViewType)
    }

    fun bindItem(
        holder: NoResultsViewHolder,
        item: NoResultsFoundViewType
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): NoResultsViewHolder {
        return NoResultsViewHolder(
            NoResultsFoundView(parent.context),
            parent.measuredWidth,
            productItemClickListener,
            trackViewRecommendation
        )
    }

    class NoResultsViewHolder(
        private val noResultsView: NoResultsFoundView,
        private val width: Int,
        private val clickListener: WishListItemDisplay.ItemClickListener,
        private val trackRecommendation: (
            title: String,
            recommendationId: String
        ) -> Unit
    ) : RecyclerView.ViewHolder(noResultsView) {

        fun bind(
            noResultsFoundViewType: NoResultsFoundViewType
        ) {
            // Every field needed for display comes from the view type on each bind, so a recycled
            // holder shows only the latest item.
            noResultsView.showResults(
                noResultsFoundViewType.showNoResults,
                noResultsFoundViewType.recommendationsResponse,
                noResultsFoundViewType.searchTerm,
                width,
                clickListener,
                trackRecommendation
            )
        }
    }
}
