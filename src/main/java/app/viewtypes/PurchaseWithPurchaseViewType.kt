/*
 * A flat recycler item built with 1007 that wraps a single PurchaseWithPurchaseModule.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModule

data class PurchaseWithPurchaseViewType(
    val module: PurchaseWithPurchaseModule
): FlatRecyclerViewType(1007)
