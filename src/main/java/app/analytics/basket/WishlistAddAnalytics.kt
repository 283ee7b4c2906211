/*
 * Builds the analytics event for moving a product to the wishlist. Unlike AddToCartAnalytics, it
 * passes every basket item to buildBasketMap, not only this product's line. It then writes the
 * product's revenue, quantity, title, price, a wishlist flag and a products string over that map.
 * Error body and content type come from a BagAnalytics built from the profile.
 */
package app.analytics.basket

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import app.teldezo.ProductLine
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class WishlistAddAnalytics(
    private val basket: OcapiBasket?,
    private val product: ProductLine,
    userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId
) : ErrorResponse {

    private val bagEvent = BagAnalytics(userProfile)

    override fun getErrorBody(): Optional<out Any> {
        return bagEvent.getErrorBody()
    }

    override fun getHeaders(): Map<String, String?> {
        // Throws unless the product implements ProductLine.PricesOffered2.
        val pricesOffered = product as ProductLine.PricesOffered2
        val retailPrice = pricesOffered.regularPrice()
        val quantity = product.quantity

        // A null basket or a null item list becomes an empty list. `!!` throws if no map is
        // returned.
        val headers = AnalyticsUtils.buildBasketMap(basket?.basketItems ?: listOf(), null, false, getHashedProductId)!!
        headers["link.category"] = "SavedItems"
        // Same fallback order as in AddToCartAnalytics: sale price first, then regular price, then
        // an empty string.
        headers["product.rev"] = pricesOffered.salePrice()?.value() ?: retailPrice?.value() ?: ""
        headers["product.remove"] = quantity.toString()
        headers["product.title"] = product.name
        headers["product.price"] = retailPrice?.value()
        headers["wishlist.add"] = "1"
        // The string from cartItemMerch is trimmed of leading and trailing whitespace before it is
        // stored.
        headers["&&products"] =
            ProductTracking.cartItemMerch(product, getHashedProductId).trim()
        return headers
    }

    override fun getBody(): String {
        return "Wishlist_add"
    }

    override fun getContentType(): Optional<out String> {
        return bagEvent.getContentType()
    }
}
