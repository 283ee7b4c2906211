/*
 * Builds and owns the ordered row list for the order details screen. The init block registers one
 * delegate per section key. populate rebuilds the inherited items list from an OrderSummaryModel:
 * it clears the list and appends one row per product line item, then the guest services and order
 * summary rows. It adds the shipping and payment rows only when the model has that data, and ends
 * with notifyDataSetChanged. Each call to populate replaces the earlier content instead of adding
 * to it.
 */
package order.history.adapters

import androidx.collection.SparseArrayCompat
import app.adapter.BaseDelegateAdapter
import app.orderhistory.viewtypes.GuestServicesViewType
import app.orderhistory.viewtypes.LineItemsViewType
import app.orderhistory.viewtypes.OrderSummaryViewType
import app.orderhistory.viewtypes.PaymentSectionViewType
import app.orderhistory.viewtypes.ShippingAddressViewType
import app.ui.callback.RefreshListener
import app.orders2.OrderSummaryModel
import bag.BagProductViewHolder.ProductOptionsListener
import com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter.OrderSummaryItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItems
import app.orderhistory.callback.LineItemListener
import ordertotals.OrderTotalsDelegate

/**
 * Main orchestrator for order details screen.
 *
 * Extends BaseDelegateAdapter to render multiple section types with unique ViewTypes.
 * Manages display of line items, guest services, order totals, shipping, and payment.
 *
 * Delegate ViewTypes:
 * - 1201: Line items (products)
 * - 1202: Guest services
 * - 1203: Order summary totals
 * - 1204: Shipping information
 * - 1205: Payment information
 */
class OrderDetailsAdapter(productItemCallback: ProductOptionsListener) : BaseDelegateAdapter() {
    init {
        // A fresh map is assigned before the puts, and these delegates are registered once per
        // adapter and reused on every populate call.
        delegates = SparseArrayCompat<Any>()
        delegates.put(1201, LineItemsAdapter(productItemCallback))
        delegates.put(1202, GuestServicesAdapter())
        delegates.put(1203, OrderTotalsDelegate())
        delegates.put(1204, ShippingAdapter())
        delegates.put(1205, PaymentSectionAdapter())
    }

    fun populate(
        orderHistoryDetails: OrderSummaryModel,
        lineItemListener: LineItemListener,
        guestServicesListener: RefreshListener,
        showCancelOrderError: Boolean = false,
    ) {
        // Clearing first keeps repeated populate calls from duplicating rows, and the add calls
        // that follow fix the on-screen order of the sections.
        clearItems()
        addLineItems(orderHistoryDetails, lineItemListener, showCancelOrderError)
        addGuestServices(guestServicesListener)
        addOrderSummary(orderHistoryDetails)
        addShippingSection(orderHistoryDetails)
        addPaymentSection(orderHistoryDetails)
        // A full refresh is raised because the list may have changed both its length and its
        // order.
        notifyDataSetChanged()
    }

    private fun addLineItems(
        orderHistoryDetails: OrderSummaryModel,
        lineItemListener: LineItemListener,
        showCancelOrderError: Boolean,
    ) {
        // A null product list adds no line item rows. The guest services and summary rows are
        // still added after it.
        orderHistoryDetails.getProductLineItems()?.let { productLineItems: List<ProductLineItems> ->
            val totalAvailableItems = productLineItems.size
            // Every row gets the same total. With three products, the rows carry (1,3), (2,3) and
            // (3,3).
            items.addAll(
                productLineItems.mapIndexed { index, productLineItems ->
                    LineItemsViewType(
                        lineItemDetails = productLineItems,
                        lineItemListener,
                        orderHistoryDetails,
                        shipmentPair = Pair(index + 1, totalAvailableItems),
                        showCancelOrderError = showCancelOrderError,
                    )
                },
            )
        }
    }

    private fun clearItems() {
        items.clear()
    }

    private fun addGuestServices(guestServicesListener: RefreshListener) {
        items.add(GuestServicesViewType(guestServicesListener))
    }

    private fun addOrderSummary(orderHistoryDetails: OrderSummaryModel) {
        items.add(
            OrderSummaryViewType(OrderSummaryItem(orderHistoryDetails)),
        )
    }

    private fun addPaymentSection(orderHistoryDetails: OrderSummaryModel) {
        // Without billing and payment data, this section is left out, so the list ends with the
        // summary or shipping row.
        if (orderHistoryDetails.hasBillingAndPayment()) {
            items.add(
                PaymentSectionViewType(orderHistoryDetails),
            )
        }
    }

    private fun addShippingSection(orderHistoryDetails: OrderSummaryModel) {
        // Without a delivery address, no shipping row is added, and the payment row, if any,
        // follows the summary directly.
        if (orderHistoryDetails.hasDeliveryAddress()) {
            items.add(
                ShippingAddressViewType(orderHistoryDetails),
            )
        }
    }
}
