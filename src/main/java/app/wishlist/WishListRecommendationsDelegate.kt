/*
 * Provides the recommendations row of the wish list. onCreateViewHolder builds a
 * RecommendationsView in code and captures the parent's measured width. bind casts the generic
 * holder and item, then passes the item's recommendations module along with that stored width to
 * the view.
 */
package app.wishlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.recommendations.WishListRecommendationsViewType
import com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView

class WishListRecommendationsDelegate : ItemViewBinder {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider,
    ) {
        // Both casts throw ClassCastException if this delegate receives another holder or item
        // type.
        bindRecommendations(
            holder as WishListRecommendationsViewHolder, item as WishListRecommendationsViewType
        )
    }

    fun bindRecommendations(
        holder: WishListRecommendationsViewHolder,
        recommendationsViewType: WishListRecommendationsViewType,
    ) {
        holder.bind(recommendationsViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): WishListRecommendationsViewHolder {

        val recommendationsView = RecommendationsView(parent.context)
        // Width is read only once, when the holder is created, and a recycled holder keeps it
        // across later binds. It is 0 if parent has not been measured yet.
        val parentWidth = parent.measuredWidth
        return WishListRecommendationsViewHolder(recommendationsView, parentWidth)
    }

    class WishListRecommendationsViewHolder(
        private val recommendationsView: RecommendationsView,
        private val width: Int,
    ) : RecyclerView.ViewHolder(recommendationsView) {
        fun bind(recommendationsViewType: WishListRecommendationsViewType) {
            // Uses the width captured at creation, not the view's current size.
            recommendationsView.bind(recommendationsViewType.recommendationsModule, width)
        }
    }
}
