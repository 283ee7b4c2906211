package app.orders.ui

import app.orders.model.OrderHistoryItemData
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.Order
import com.evtetec.tdstoo.network.models.product.price.Price

/**
 * An order of the paged history as a list row; tapping the row hands the order to [onOrderClicked].
 */
class OrderItem(
    private val order: Order,
    private val onOrderClicked: (order: Order) -> Unit,
) : OrderHistoryItemData {

    override val referenceNumber: String get() = order.orderNo
    override val orderNumber: String get() = order.orderNo
    override val orderId: String get() = order.orderNo
    override val detailId: String get() = order.orderNo
    override val price: Price get() = order.totalAmount
    override val title: String get() = order.status

    override val subtitles: List<String>
        get() = listOf(order.statusDate.longDate).filter { it.isNotEmpty() }

    override val detail: String?
        get() = order.orderDate.longDate.takeIf { it.isNotEmpty() }

    /**
     * productsList gives the order of the products; without it the products map's own order is used.
     * Ids the map does not hold are skipped.
     */
    override val products: List<Pair<String, String>>
        get() = (order.productsList?.mapNotNull { order.products[it] } ?: order.products.values.toList())
            .map { it.pictureDetails.url to it.pictureDetails.alternateText.ifEmpty { it.name } }

    override val maxVisible: Int get() = MAX_VISIBLE

    private val hiddenCount: Int get() = (products.size - maxVisible).coerceAtLeast(0)

    override val trailingText: String
        get() = if (hiddenCount > 0) "and $hiddenCount more" else ""

    override val footnote: String?
        get() = if (hiddenCount > 0) "+$hiddenCount" else null

    override val onClick: (Pair<String, String>) -> Unit = { onOrderClicked(order) }

    companion object {
        const val MAX_VISIBLE = 4
    }
}
