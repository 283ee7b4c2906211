package app.tracking.wishlist

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class EditWishlistEvent(private val productName: String, private val priceValues: Pair<String, String>) : ErrorResponse {

    override val errorBody: Optional<String>
        get() = Optional.of("Wishlist:Main")

    override val headers: Map<String, String>
        get() {
            val (revenue, price) = priceValues
            return linkedMapOf(
                "link.category" to "Wishlist",
                "product.title" to productName,
                "product.rev" to revenue,
                "product.price" to price
            )
        }

    override val body: String
        get() = "Wishlist_Edit"

    override val contentType: Optional<String>
        get() = Optional.of("Wishlist")
}
