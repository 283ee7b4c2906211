/*
 * Describes a wishlist edit action with fixed strings; only getHeaders draws on the product name
 * and the price pair.
 */
package app.tracking.wishlist

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class EditWishlistEvent(private val productName: String, private val priceValues: Pair<String, String>) : ErrorResponse {

    override fun getErrorBody(): Optional<String>
        = Optional.of("Wishlist:Main")

    override fun getHeaders(): Map<String, String>
        {
            // First element is revenue, second is price, e.g. ("20", "25") gives product.rev 20
            // and product.price 25.
            val (revenue, price) = priceValues
            return linkedMapOf(
                "link.category" to "Wishlist",
                "product.title" to productName,
                "product.rev" to revenue,
                "product.price" to price
            )
        }

    override fun getBody(): String
        = "Wishlist_Edit"

    override fun getContentType(): Optional<String>
        = Optional.of("Wishlist")
}
