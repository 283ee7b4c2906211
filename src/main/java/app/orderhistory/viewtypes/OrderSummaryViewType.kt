/*
 * Flat recycler row of view type 1203 wrapping an order summary config.
 */
package app.orderhistory.viewtypes

import app.config.OrderSummaryConfig
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class OrderSummaryViewType(val orderSummaryConfig: OrderSummaryConfig) : FlatRecyclerViewType(1203)
