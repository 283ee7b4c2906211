/*
 * Binds one product entry of the paged list to its square product view. It passes along the shared
 * product actions callback and a width that is fixed when the holder is created.
 */
package productlist2

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductItemViewType
import com.evtetec.tdstoo.ui.compound_views.SquareProductListItemView
import app.ui.binding.ItemProductListBinding

/**
 * Simple ViewHolder to be used by the [ProductListAdapter]
 */
class ProductItemViewHolder(
    private val productItemCallback: SquareProductListItemView.ProductItemActions,
    itemViewBinding: ItemProductListBinding,
    private val itemWidth: Int
) : RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Looked up once from the binding so that each rebind reuses the same view.
     */
    private val productItem: SquareProductListItemView = itemViewBinding.productItem
    fun bind(item: ProductItemViewType) {
        productItem.bind(item.productDetails, productItemCallback, itemWidth)
    }
}
