/*
 * Wraps one order-history OrderDetail and exposes display-ready values from it. Most getters turn
 * missing data into an empty string, and money totals go through a shared formatter. Tracking
 * eligibility combines line item status, tracking URL and order age. The cancel message comes from
 * remote configuration, not from the order.
 */
package app.orders2

import android.content.Context
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.HasCarrierShipmentData
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.OrderDetail
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.PaymentMethods
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItems
import com.evtetec.tdstoo.utils.OrderDetailStringFormat
import analytics.ProductTracking

class OrderSummaryModel(
    private val orderDetail: OrderDetail,
    private val remoteConfiguration: RemoteConfiguration
) : OrderSummary {

    /**
     * Matching ignores case, and a null status counts as not shipped.
     */
    private fun isShipped(status: String?): Boolean = status.equals("shipped", ignoreCase = true)

    /**
     * Empty input and a null formatter result both give an empty string.
     */
    private fun formatPrice(price: String): String =
        if (price.isNotEmpty())
            OrderDetailStringFormat.formatPrice(price) ?: ""
        else
            ""

    /**
     * An order counts as recent up to and including 60 days after creation. An unknown age counts
     * as not recent.
     */
    private fun isRecentOrder(): Boolean =
        ProductTracking.daysSince(orderDetail.creationDate)?.let {
            it <= 60
        } ?: false

    /**
     * Passing formatted=false returns the raw value string. A missing total gives an empty string
     * either way.
     */
    override fun getFormattedGrandTotal(formatted: Boolean): String {
        return orderDetail.totals?.grandTotal?.value()?.let { price ->
            if (formatted) {
                formatPrice(price)
            } else price
        } ?: ""
    }

    fun getBillingAddress(context: Context, formatted: Boolean): String =
        OrderDetailStringFormat.getAddressString(context, orderDetail.billingInfo, formatted)

    fun getCancelMessage(): String =
        remoteConfiguration.orderHistoryConfig()?.cancelMessage ?: ""

    fun getCarrierShipmentData(): HasCarrierShipmentData? =
        orderDetail.hasCarrierShipmentData

    fun getDeliveryMethodName(): String =
        orderDetail.deliveryInfo?.deliveryMethodName ?: ""

    fun getExpectedDeliveryDate(): String =
        orderDetail.deliveryInfo?.expectedDeliveryDate ?: ""

    fun getCreationDate(): String =
        orderDetail.creationDate ?: ""

    fun getOrderNumber(): String =
        orderDetail.orderNo ?: ""

    fun getPaymentMethods(): List<PaymentMethods>? =
        orderDetail.paymentMethods

    /**
     * Sums product quantities over line items not marked Canceled in any letter case, counting
     * null quantities as 0. For example, a shipped item with quantities 2 and 1 plus a canceled
     * item with 4 gives "3".
     */
    fun getTotalQuantity(): String {
        var totalQuantity = 0

        orderDetail.productLineItems?.forEach { lineItem ->
            if (!lineItem.status.equals("Canceled", ignoreCase = true)) {
                totalQuantity += lineItem.products?.sumOf { it?.quantity ?: 0 } ?: 0
            }
        }

        return totalQuantity.toString()
    }

    fun getProductLineItems(): List<ProductLineItems>? =
        orderDetail.productLineItems

    fun getReturnsReboundURL(): String? =
        orderDetail.returnsReboundURL

    fun getTotalTax(): String =
        orderDetail.totals?.totalTax?.value()?.let { formatPrice(it) } ?: ""

    fun getDeliveryAddress(context: Context): String =
        OrderDetailStringFormat.getAddressString(context, orderDetail.deliveryAddress)

    fun getTotalShippingCost(): String =
        orderDetail.totals?.totalShippingCost?.value()?.let { formatPrice(it) } ?: ""

    /**
     * Reflects only the first line item's status, even when other items differ.
     */
    fun getStatus(): String? =
        orderDetail.productLineItems?.firstOrNull()?.status

    fun getSubTotal(): String {
        return orderDetail.totals?.custom?.subTotal?.value()?.let {
            formatPrice(it)
        } ?: ""
    }

    /**
     * Uses the pre-formatted savings string and returns an empty string for null or a literal
     * "$0.00".
     */
    fun getTotalSavings(): String {
        return orderDetail.totals?.totalSavings?.formattedValue.let {
            if (it != null && it != "$0.00"){
                it
            }else{
                ""
            }
        } ?: ""
    }

    /**
     * True only for a non-null item whose first tracking URL is non-empty, whose status is shipped
     * and whose order is recent. The inner return exits the method directly.
     */
    fun isTrackable(productLineItem: ProductLineItems?): Boolean {
        return productLineItem?.let { item ->
            val status: String? = item.status
            val trackingUrl: String = item.trackingURL?.firstOrNull()?.trackingURL?: ""

            return trackingUrl.isNotEmpty() && isShipped(status) && isRecentOrder()
        } ?: false
    }

    /**
     * Defaults to true when the order omits the flag, while isCancelable defaults to false.
     */
    fun hasOrderDetails(): Boolean = orderDetail.hasOrderDetails ?: true

    /**
     * Requires both billing info and at least one payment method.
     */
    fun hasBillingAndPayment(): Boolean =
        orderDetail.billingInfo != null && !orderDetail.paymentMethods.isNullOrEmpty()

    fun hasDeliveryAddress(): Boolean =
        orderDetail.deliveryAddress != null

    fun isCancelable(): Boolean =
        orderDetail.isCancelable ?: false
}
