package app.orderhistory.viewtypes

import app.config.ProductDetailConfig2
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * Uses type id 1203, which no other order history row shares.
 */
data class OrderSummaryViewType(val orderSummaryConfig: ProductDetailConfig2) : FlatRecyclerViewType(1203)
