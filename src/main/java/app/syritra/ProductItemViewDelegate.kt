/*
 * Creates bag product rows. onCreateViewHolder builds a ProductItemTile, gives it layout params
 * and wraps it in a ProductViewHolder. bind casts the adapter's generic holder and item, then
 * calls the bind that ProductViewHolder inherits from BagProductViewHolder.
 */
package app.syritra

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.viewtypes.BagProductViewType
import bag.BagProductViewHolder
import bag.BagProductViewHolder.BagProductType
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile

internal class ProductItemViewDelegate : ItemViewBinder {
    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: ViewTypeProvider
    ) = bind(holder as ProductViewHolder, item as BagProductViewType)

    fun bind(holder: ProductViewHolder, item: BagProductViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        val productTile = ProductItemTile(parent.context)

        // Full width and wrapped height, set before the holder exists, so every tile fills the
        // list's width and is only as tall as its content.
        productTile.layoutParams = createLayoutParams()

        return ProductViewHolder(productTile)
    }

    private fun createLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    class ProductViewHolder(
        productTile: ProductItemTile,
    ) : BagProductViewHolder(productTile) {

        // Tells the shared BagProductViewHolder base that this row shows a bag product, as opposed
        // to any other product kind.
        override fun getProductType(): BagProductType =
            BagProductType.BAG_PRODUCT
    }
}
