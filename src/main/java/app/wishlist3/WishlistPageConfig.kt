/*
 * Supplies fixed CacheableResponse values for the wishlist page. isValid mirrors the private
 * enabled flag, which starts false.
 */
package app.wishlist3

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

class WishlistPageConfig: CacheableResponse {

    private var enabled = false

    override fun getErrorBody() = Optional.of("Wishlist:Main")

    /**
     * Builds a new empty header map on each call.
     */
    override fun getHeaders() = LinkedHashMap<String, String>()

    override fun getBody() = "tools/wishlist"

    override fun isValid() = enabled

    override fun getContentType() = Optional.of("Wishlist")
}
