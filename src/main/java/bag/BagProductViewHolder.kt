/*
 * Shows one product row whose kind a subclass picks from BagProductType: bind wraps the row's
 * product and the holder's price helper in a view model, which the tile renders with the row's
 * item callback and that kind. The helper is built once per holder in detail mode and reused on
 * every bind. In the nested listener every method except onToggleChanged has an empty default, so
 * implementers override only what they handle.
 */
package bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.teldezo.ProductLine
import app.bottomdrawer.DrawerFragmentType
import app.orderhistory.OrderHistoryProductViewModel
import app.viewtypes.BagProductViewType
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

abstract class BagProductViewHolder(private val productTile: ProductItemTile) : RecyclerView.ViewHolder(productTile) {

    enum class BagProductType {
        SFL_PRODUCT, BAG_PRODUCT, ORDER_HISTORY_PRODUCT
    }

    private val priceHelper = ProductPriceHelper(ProductPriceHelper.DETAIL)

    fun bind(bagProductViewType: BagProductViewType) {
        val viewModel = OrderHistoryProductViewModel(bagProductViewType.product, priceHelper)
        productTile.bind(viewModel, bagProductViewType.itemCallback, getProductType())
    }

    abstract fun getProductType(): BagProductType

    interface ProductOptionsListener {
        fun onOptionsClicked(product: ProductLine, fragmentType: DrawerFragmentType,
                             view: View? = null) {}
        fun onProductSelected(product: ProductLine) {}
        /** Opens the bag drawer of the given type (remove, gifting options, shipping note) for the product. */
        fun openDrawer(product: ProductLine, fragmentType: DrawerFragmentType) {}
        fun onToggleChanged(productID: String, guaranteedDelivery: Boolean)
    }
}
