package app.viewtypes

import app.teldezo.Product2
import bag.BagProductViewHolder.ProductOptionsListener
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * One bag product row. Its code 1001 differs from every other row type here.
 */
data class BagProductViewType(
    val product: Product2,
    val itemCallback: ProductOptionsListener
    ): FlatRecyclerViewType(1001)
