/*
 * Wraps a bag product line with its options listener as a FlatRecyclerViewType built with 1001,
 * and data class equality also compares the listener.
 */
package app.viewtypes

import app.teldezo.ProductLine
import bag.BagProductViewHolder.ProductOptionsListener
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class BagProductViewType(
    val product: ProductLine,
    val itemCallback: ProductOptionsListener
    ): FlatRecyclerViewType(1001)
