/*
 * Binds the recommendations row of the bag list. Each holder wraps a RecommendationsBagView
 * created in code, and the per-item width is fixed when the holder is created, then passed to the
 * view on every bind.
 */
package bag.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.DimenResources
import app.resources.DrawableResources
import com.evtetec.tdstoo.network.models.viewtypes.bag.BagRecommendationsViewType
import com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsBagView

class RecommendationsBinder : ItemViewBinder {

  /**
   * Integer division of the parent's measured width by an integer resource, e.g. 1080 px / 3 = 360
   * px. The resource must be nonzero, and the width is taken once per holder, so later resizes of
   * the parent are not reflected.
   */
  private fun calculateItemWidth(parent: ViewGroup) = parent.measuredWidth / getRecommendationsOffset(parent.context)

  private fun getRecommendationsOffset(context: Context) =
    context.resources.getInteger(DimenResources.offset_recommendations_bag)

  override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
    // Unchecked casts, so only BagRecommendationsViewType items with RecommendationsViewHolder
    // holders may reach here.
    bindRecommendations(holder as RecommendationsViewHolder, item as BagRecommendationsViewType)
  }

  fun bindRecommendations(
    holder: RecommendationsViewHolder,
    bagRecommendationsViewType: BagRecommendationsViewType
  ) {
    holder.bind(bagRecommendationsViewType)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecommendationsViewHolder {
    val recommendationsView = RecommendationsBagView(parent.context)
    val itemWidth = calculateItemWidth(parent)
    return RecommendationsViewHolder(recommendationsView, itemWidth)
  }

  class RecommendationsViewHolder(
    private val recommendationsView: RecommendationsBagView,
    private val itemWidth: Int
  ) : RecyclerView.ViewHolder(recommendationsView) {

    fun bind(recommendationsViewType: BagRecommendationsViewType) {
      recommendationsView.bind(
        recommendationsViewType.recommendationsModule,
        itemWidth,
        DrawableResources.rounded_corner_with_shadow
      )
    }
  }
}
