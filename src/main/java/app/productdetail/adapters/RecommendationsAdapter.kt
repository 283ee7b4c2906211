/*
 * Shows a recommendations module in a RecyclerView row. onCreateViewHolder builds the view in code
 * and records the parent's measured width. Each bind hides the title, then passes the module and
 * that width to the view.
 */
package app.productdetail.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PDPRecommendationsViewType
import com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView

class RecommendationsAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindRecommendations(holder as RecommendationsViewHolder, item as PDPRecommendationsViewType)
    }

    fun bindRecommendations(
        holder: RecommendationsViewHolder,
        recentlyViewedViewType: PDPRecommendationsViewType
    ) {
        holder.bind(recentlyViewedViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsViewHolder {
        val recommendationsView = RecommendationsView(parent.context)
        // Read once, when the holder is created. If the parent has not been measured yet, this is
        // 0, and the value is not refreshed on later binds or size changes.
        val parentWidth = parent.measuredWidth
        return RecommendationsViewHolder(recommendationsView, parentWidth)
    }

    class RecommendationsViewHolder(
        private val recommendationsView: RecommendationsView,
        private val viewWidth: Int
    ) : RecyclerView.ViewHolder(recommendationsView) {
        fun bind(pdpRecommendationsViewType: PDPRecommendationsViewType) {
            recommendationsView.hideTitle()
            recommendationsView.bind(pdpRecommendationsViewType.recommendationsModule, viewWidth)
        }
    }
}
