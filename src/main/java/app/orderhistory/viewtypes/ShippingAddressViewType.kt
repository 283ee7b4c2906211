/*
 * Flat recycler row of view type 1204 holding the order summary model.
 */
package app.orderhistory.viewtypes

import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class ShippingAddressViewType(val orderHistoryDetails: OrderSummaryModel) : FlatRecyclerViewType(1204)
