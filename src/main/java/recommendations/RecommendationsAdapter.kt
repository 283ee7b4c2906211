/*
 * A RecyclerView adapter that shows a fixed list of recommendation items. Each row inflates the
 * shared recommendations item layout, fills it with the item's product and click listener, and
 * sizes it from layoutWidth and an item-count resource. It then invokes the item's view callback,
 * so that callback runs on every bind and not once per item.
 */
package recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenResources
import app.ui.binding.RecommendationsItemBinding
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem

class RecommendationsAdapter(
    private val items: List<RecommendationsModuleItem>,
    private val layoutWidth: Int
): RecyclerView.Adapter<RecommendationsAdapter.RecommendationsViewHolder>() {

    override fun getItemCount(): Int = items.size

    private fun bindItem(viewHolder: RecommendationsViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself. Passing the parent
     * still lets the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationsViewHolder {
        val binding: RecommendationsItemBinding =
            RecommendationsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RecommendationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendationsViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Declared inner so bind can read the adapter's layoutWidth.
     */
    inner class RecommendationsViewHolder(private val binding: RecommendationsItemBinding) :
        RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(itemViewType: RecommendationsModuleItem) {
            binding.recommendationsItem.setUpWishListItem(
                binding.root.context,
                itemViewType.getRecommendationProduct(),
                itemViewType.onProductItemViewClickListener
            )

            // The second argument is read from the recommendationsItemsToShow integer resource, so
            // it can change with configuration.
            binding.recommendationsItem.setLayoutWidth(layoutWidth, binding.root.context.resources.getInteger(DimenResources.recommendationsItemsToShow))
            // This runs every time a holder is bound, so scrolling an item off screen and back
            // calls it again.
            itemViewType.onViewRecommenderCallback()
        }
    }
}
