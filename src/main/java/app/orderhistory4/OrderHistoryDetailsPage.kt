/*
 * Builds analytics page data for one order's details screen from an order summary and the user's
 * profile. At construction it reads the order's line-item groups, splits the creation date into
 * date and hour, and flattens every product into OrderProductData. getHeaders then turns these
 * into tracking fields, including a products string that pairs hashed IDs with per-item totals.
 */
package app.orderhistory4

import app.analytics.event.CacheableResponse
import app.checkout2.GetVppaHashedProductId
import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItems
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

open class OrderHistoryDetailsPage(
        private val productIdHasher: GetVppaHashedProductId,
        private val orderHistoryDetails: OrderSummaryModel,
        private val userProfile: UserProfile
) : CacheableResponse {

    /**
     * Each entry is one line-item group, and its size is reported as the shipment count. It must
     * be declared before productData because buildProductData reads it during construction, and a
     * later declaration would leave it null at that point.
     */
    private val orders: List<ProductLineItems>? = orderHistoryDetails.getProductLineItems()
    private val dateAndHour: Pair<String, String> = parseDateAndHour()
    private var productData: List<OrderProductData> = buildProductData()

    private fun parseDateAndHour(): Pair<String, String> {
        // A string "D at H" gives ("D", "H"); when " at " is absent, both halves are the whole
        // string.
        val dateAndHour = orderHistoryDetails.getCreationDate().split(" at ")

        return if (dateAndHour.isNotEmpty()) {
            Pair<String, String>(dateAndHour.first(), dateAndHour.last())
        } else {
            Pair<String, String>("", "")
        }
    }

    private fun buildProductData(): List<OrderProductData> {
        val orderProductDataList: MutableList<OrderProductData> = mutableListOf()

        // A null groups list yields an empty list. Null products are skipped, and a missing ID or
        // status becomes an empty string.
        if (orders != null) {
            for (order in orders) {
                order.products?.forEach {
                    if (it != null) {
                        val orderProduct = OrderProductData(
                                it.productID ?: "",
                                calculateItemTotal(it),
                                order.status ?: ""
                        )
                        orderProductDataList.add(orderProduct)
                    }
                }
            }
        }
        return orderProductDataList
    }

    private fun buildProductsParam(): String {
        val products = StringBuilder()
        val numberOfItems = productData.size

        // Two products with totals 10.00 and 5.00 give
        // "merch;A;event24=10.00,merch;B;event24=5.00", where A and B are the hashed IDs; no
        // products gives an empty string.
        productData.forEachIndexed { index, data ->
            products
                .append("merch")
                .append(";")
                .append(productIdHasher.hashProductId(data.productId))
                .append(";")
                .append("event24=")
                .append(data.price)
                .append(if (isLastIndex(index, numberOfItems)) "" else ",")
        }

        return products.toString()
    }

    private fun calculateItemTotal(item: ProductLineItem): String {
        // Stays InvalidPrice when the line has no total, so any add-on prices are ignored in that
        // case.
        var total: Price = InvalidPrice()
        val productTotal = item.total?.value
        if (productTotal != null) {
            total = productTotal
            // The pzDetails price is added first, then the gwDetails price is added to that
            // result: totals of 20, 5 and 3 give 28.
            if (item.pzDetails?.productPZPrice?.value != null) total = productTotal.add(item.pzDetails.productPZPrice.value)
            if (item.gwDetails?.price?.value != null) total = total.add(item.gwDetails.price.value)
        }

        return total.value()
    }

    /**
     * Keeps the comma separator off the final entry.
     */
    private fun isLastIndex(index: Int, listSize: Int) = index == listSize - 1

    override fun getErrorBody(): Optional<String> = Optional.of("account:orderhistory")

    /**
     * The map is built anew on each call, so the products string and the days-since value are
     * recomputed every time.
     */
    override fun getHeaders(): MutableMap<String, Any> = mutableMapOf(
            "guest.swid" to ProductTracking.loggedInSwid(userProfile),
            "order.quantityofshipments" to (orders?.size ?: "0").toString(),
            "order.quantityofproducts" to orderHistoryDetails.getTotalQuantity(),
            "order.dayssince" to ProductTracking.daysSince(orderHistoryDetails.getCreationDate()).toString(),
            "order.status" to (orderHistoryDetails.getStatus() ?: ""),
            "order.date" to dateAndHour.first,
            "order.hour" to dateAndHour.second,
            "order.number" to orderHistoryDetails.getOrderNumber(),
            "order.value" to orderHistoryDetails.getFormattedGrandTotal(false),
            "&&products" to buildProductsParam(),
            "&&events" to AnalyticsUtils.joinUniqueEvents(listOf("event24="))
    )

    override fun getBody(): String = "tools/account/orderhistory/details"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
