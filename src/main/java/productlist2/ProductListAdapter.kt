/*
 * Paged adapter that shows two kinds of entries, products and a single no-results entry, each with
 * its own view holder picked by the entry's type. Clicks, recommended-term taps and recommendation
 * tracking are all passed to callbacks given at construction. updateEmptyItem and updateWishList
 * change items of the current list in place and then notify the view directly, because no new list
 * is submitted. The companion diff callback decides which entries count as unchanged when a new
 * paged list arrives.
 */
package productlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.viewtypes.product.list.EmptyItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ItemType
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductListItemViewType
import com.evtetec.tdstoo.ui.compound_views.SquareProductListItemView
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.models.productlistpage.EmptyItem
import androidx.paging.PagedListAdapter
import app.model.WishListItemHeader
import app.ui.binding.NoResultsFoundBinding
import app.ui.binding.ItemProductListBinding

/**
 * View Type adapter for the Product Catalog data
 */

class ProductListAdapter(
    private val productItemCallback: SquareProductListItemView.ProductItemActions,
    private val onRecommendedTermClick: (String) -> Unit,
    private val onProductItemViewClickListener: WishListItemDisplay.ItemClickListener,
    private val trackViewRecommendation: (sectionTitle: String, recoUUID: String) -> Unit
) : PagedListAdapter<ProductListItemViewType, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Whether the item is a product item (view type 1); view type 2 is the empty item.
     */
    private fun isProductItem(item: ProductListItemViewType) =
        item.type == ItemType.PRODUCT

    /**
     * Return the view type
     */
    override fun getItemViewType(position: Int): Int = currentList?.get(position)?.type
            ?: ItemType.PRODUCT

    /**
     * Called to bind teh data with ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a paged placeholder that has not loaded yet, leaves the holder
        // unbound.
        val item = getItem(position) ?: return
        // The item's type selects both casts, so the holder made in onCreateViewHolder for that
        // type is the one expected here.
        when (getItemViewType(position)) {
            ItemType.PRODUCT -> {
                (holder as ProductItemViewHolder).bind(item as ProductItemViewType)
            }
            ItemType.EMPTY -> {
                (holder as NoResultsViewHolder).bind(item as EmptyItemViewType)
            }
        }
    }

    /**
     * Return the ViewHolder based on the viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any type other than PRODUCT or EMPTY throws, so a new item type needs its own branch
            // here and in onBindViewHolder.
            ItemType.PRODUCT -> createProductViewHolder(parent)
            ItemType.EMPTY -> createEmptyViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    /**
     * Return ProductItemViewHolder Object
     */
    private fun createProductViewHolder(parent: ViewGroup): ProductItemViewHolder {
        // The view is not attached to the parent because RecyclerView attaches holder views
        // itself.
        val itemViewBinding = ItemProductListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent's measured width is read once here and reused on every bind of this holder.
        return ProductItemViewHolder(
            productItemCallback,
            itemViewBinding,
            parent.measuredWidth
        )
    }

    /**
     * Return NoResultsViewHolder Object
     */
    private fun createEmptyViewHolder(parent: ViewGroup): NoResultsViewHolder {
        val binding = NoResultsFoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The empty holder takes the parent's current width rather than its measured width.
        return NoResultsViewHolder(parent.width,
            binding,
            onRecommendedTermClick,
            onProductItemViewClickListener,
            trackViewRecommendation)
    }

    /**
     * Called to update the EmptyItem details
     */
    fun updateEmptyItem(emptyItem: EmptyItem) {
        // Copies title, recommended terms and data into every non-product item of the current
        // list, changing those objects in place.
        val updatedList = currentList
        updatedList?.forEach {
            if (!isProductItem(it!!)) {
                (it as EmptyItemViewType).emptyItem.title = emptyItem.title
                it.emptyItem.data = emptyItem.data
                it.emptyItem.recommendedTerms = emptyItem.recommendedTerms
                it.emptyItem.data = emptyItem.data
            }
        }
        // Only position 0 is rebound, and that rebind is what makes NoResultsViewHolder.bind read
        // the copied values.
        notifyItemChanged(0)
    }

    /**
     * Called to update the WishList data
     */
    fun updateWishList(newWishList: List<WishListItemHeader>) {
        // For each product, sets isInWishList to whether any wish-list entry has the same product
        // id. For example, with products A and B and a wish list holding only A, A becomes true
        // and B false.
        val updatedList = currentList
        updatedList?.forEach {
            if (isProductItem(it!!)) {
                (it as ProductItemViewType).productDetails.apply {
                    this.isInWishList = newWishList.any { wishListItem ->
                        wishListItem.productId == this.id
                    }
                }
            }
        }
        // The items were changed in place, so the whole list is redrawn to show the new flags.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Compares pairs only by type and product details, with no separate id field involved.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItemViewType>() {
            override fun areContentsTheSame(
                oldItem: ProductListItemViewType,
                newItem: ProductListItemViewType
            ): Boolean {
                // Only two products with the same product name count as unchanged. Every other
                // pair, including two empty items, is reported as changed, so the empty entry is
                // always rebound.
                if (areBothProductItems(oldItem, newItem)) {
                    return (oldItem as ProductItemViewType).productDetails.productName == (newItem as ProductItemViewType).productDetails.productName
                }
                return false
            }

            override fun areItemsTheSame(
                oldItem: ProductListItemViewType,
                newItem: ProductListItemViewType
            ): Boolean {
                // Two products are the same item when their details are equal. Any other pair
                // matches by type alone, so an empty item matches another empty item but never a
                // product.
                if (areBothProductItems(oldItem, newItem)) {
                    return (oldItem as ProductItemViewType).productDetails == (newItem as ProductItemViewType).productDetails
                }
                return oldItem.type == newItem.type
            }
        }

        /**
         * True only when both items are PRODUCT; a mixed pair or two empty items give false.
         */
        private fun areBothProductItems(
            oldItem: ProductListItemViewType,
            newItem: ProductListItemViewType
        ) = oldItem.type == ItemType.PRODUCT && newItem.type == ItemType.PRODUCT
    }
}
