/*
 * A RecyclerView adapter for wish-list recommendations. It differs from RecommendationsAdapter
 * only in its holder type and in reading the item count from wishListRecommendationsItemsToShow.
 * Each bind sets up the shared item view with the product and click listener, sizes it from
 * layoutWidth and that resource, and then calls the item's view callback.
 */
package recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenResources
import app.ui.binding.RecommendationsItemBinding
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem

class WishListRecommendationsAdapter(
    private val items: List<RecommendationsModuleItem>,
    private val layoutWidth: Int
): RecyclerView.Adapter<WishListRecommendationsAdapter.WishListViewHolder>() {

    override fun getItemCount(): Int = items.size

    private fun bindItem(viewHolder: WishListViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item)
    }

    /**
     * The row is inflated against the parent without attaching it, because the RecyclerView adds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishListViewHolder {
        val binding: RecommendationsItemBinding =
            RecommendationsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return WishListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WishListViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Declared inner so bind can use the adapter's layoutWidth.
     */
    inner class WishListViewHolder(private val binding: RecommendationsItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {

        fun bind(itemViewType: RecommendationsModuleItem) {
            binding.recommendationsItem.setUpWishListItem(
                binding.root.context,
                itemViewType.getRecommendationProduct(),
                itemViewType.onProductItemViewClickListener
            )

            // The count comes from a resource, so it can vary by configuration, and it is passed
            // with layoutWidth on every bind.
            binding.recommendationsItem.setLayoutWidth(layoutWidth, binding.root.context.resources.getInteger(DimenResources.wishListRecommendationsItemsToShow))
            // This fires on every bind, including rebinds of recycled holders, so it can run
            // several times for one item.
            itemViewType.onViewRecommenderCallback()
        }
    }
}
