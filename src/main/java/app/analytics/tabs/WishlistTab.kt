/*
 * Implements ErrorResponse with body "WishlistOpen", error body "Wishlist:Main" and a
 * link.category header of Wishlist.
 */
package app.analytics.tabs

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class WishlistTab(private val previousTab: String) : ErrorResponse {
    override fun getErrorBody() = Optional.of("Wishlist:Main")

    override fun getHeaders(): MutableMap<String, String> = mutableMapOf(
        Pair("link.category", "Wishlist")
    )

    override fun getBody(): String = "WishlistOpen"

    /**
     * Unlike every other value here, this one comes from the constructor's previousTab string.
     */
    override fun getContentType(): Optional<String> = Optional.of(previousTab)
}
