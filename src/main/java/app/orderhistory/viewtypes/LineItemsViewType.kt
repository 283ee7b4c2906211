package app.orderhistory.viewtypes

import app.orderhistory.callback.LineItemListener
import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItems

/**
 * Recycler row of view type 1201 bundling one product line item with its order summary, shipment
 * pair, listener and a flag for showing the cancel-order error.
 */
data class LineItemsViewType(val lineItemDetails: ProductLineItems, val lineItemListener: LineItemListener, val orderHistoryDetails: OrderSummaryModel, val shipmentPair: Pair<*, *>, val showCancelOrderError:Boolean) : FlatRecyclerViewType(1201)
