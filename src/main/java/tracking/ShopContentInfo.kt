/*
 * A fixed page-view event for the shop tab: the body and error body are "shop", the content type
 * is Navigation, and the one header is the Shop link category.
 */
package tracking

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

/**
 * The page view of the shop (browse categories) tab.
 */
class ShopContentInfo : CacheableResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("shop")

    override fun getHeaders(): MutableMap<String, String> = hashMapOf("link.category" to "Shop")

    override fun getBody(): String = "shop"

    override fun getContentType(): Optional<String> = Optional.of("Navigation")
}
