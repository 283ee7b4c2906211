/*
 * Shows recommendation items in a RecyclerView. Each row inflates a RecommendationsBagItemBinding.
 * Binding hands the item's product and click listener to the row view, then applies the
 * layoutWidth fixed at construction. The list is kept as passed in and the item count follows its
 * size. viewType is ignored, so every row uses the same holder.
 */
package app.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecommendationsBagItemBinding
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleItem

class RecommendationsAdapter(
    private val recommendationsModuleItems: List<RecommendationsBagModuleItem>,
    private val layoutWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = recommendationsModuleItems.size

    /**
     * The position must be a valid index into the list, otherwise the lookup throws.
     */
    fun bindItem(holder: RecommendationViewHolder, position: Int) {
        holder.bind(recommendationsModuleItems[position])
    }

    /**
     * Declared inner so that bind can read the adapter's layoutWidth.
     */
    inner class RecommendationViewHolder(
        private val recommendationBagView: RecommendationsBagItemBinding
    ) : RecyclerView.ViewHolder(recommendationBagView.root) {

        fun bind(itemViewType: RecommendationsBagModuleItem) {
            recommendationBagView.recommendationsBagItem.setupRecommendation(
                recommendationItem = itemViewType.getRecommendationProduct(),
                onRecommendationsViewClickListener = itemViewType.getOnRecommendationItemClickListener()
            )
            // The width is set again on every bind, so a recycled row always ends up with this
            // adapter's width.
            recommendationBagView.recommendationsBagItem.setLayoutWidth(layoutWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        val recommendationBagView =
            RecommendationsBagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationViewHolder(recommendationBagView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns RecommendationViewHolder. Any
        // other holder type would throw ClassCastException.
        bindItem(holder as RecommendationViewHolder, position)
    }
}
