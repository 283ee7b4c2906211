/*
 * Flat recycler row of view type 1205 holding the order summary model.
 */
package app.orderhistory.viewtypes

import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class PaymentSectionViewType(val orderHistoryDetails: OrderSummaryModel) : FlatRecyclerViewType(1205)
