package app.orders.model

import com.evtetec.tdstoo.network.models.product.price.Price

/**
 * One row of the paged order history list: what the row shows and what a tap on it hands back.
 */
interface OrderHistoryItemData {
    /** Identifies the row across pages; rows with the same reference number are the same order. */
    val referenceNumber: String
    val orderNumber: String
    val orderId: String
    val detailId: String
    val price: Price
    /** The order's status line. */
    val title: String
    val subtitles: List<String>
    val detail: String?
    /** (image url, alternate text) of each product in the order, in order. */
    val products: List<Pair<String, String>>
    /** How many product images the row shows at most. */
    val maxVisible: Int
    /** Announced after the last product image shown. */
    val trailingText: String
    /** The badge over the last image, e.g. "+3" when more products are not shown; null for none. */
    val footnote: String?
    /** Called with (orderId, detailId) when the row is tapped. */
    val onClick: (Pair<String, String>) -> Unit
}
