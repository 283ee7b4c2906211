/*
 * Builds the analytics event for adding a product to the basket from saved items. The headers
 * start from the basket map built for this product's basket line only. The product's revenue,
 * quantity, title and price are then written over that map. Error body and content type come from
 * a BagAnalytics built from the profile, and the body is the fixed event name.
 */
package app.analytics.basket

import analytics.AnalyticsUtils
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import app.teldezo.ProductLine
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class AddToCartAnalytics(
    private val basket: OcapiBasket?,
    private val product: ProductLine,
    userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId
) : ErrorResponse {

    /**
     * Only the error body and content type of this delegate are used here, so its guest.swid
     * header never reaches this event's headers.
     */
    private val bagEvent = BagAnalytics(userProfile)

    override fun getErrorBody(): Optional<out Any> {
        return bagEvent.getErrorBody()
    }

    override fun getHeaders(): Map<String, String?> {
        // Throws ClassCastException unless the product implements ProductLine.PricesOffered2, so
        // callers must pass such products.
        val pricesOffered = product as ProductLine.PricesOffered2
        val retailPrice = pricesOffered.regularPrice
        val quantity = product.quantity

        // Only the basket line of this product is tracked
        val basketItem = basket?.basketItems?.firstOrNull { it.productId == product.productId }
        // If the basket is null, has no items, or has no line with this product's id, the list is
        // empty and buildBasketMap gets nothing to describe.
        val list = basketItem?.let { listOf(it) } ?: listOf()

        // `!!` throws if buildBasketMap returns null, and the returned map must be mutable because
        // keys are written into it below.
        val headers = AnalyticsUtils.buildBasketMap(list, null, false, getHashedProductId)!!
        // These keys are written after the map is built, so they replace any entries with the same
        // key that buildBasketMap produced.
        headers["link.category"] = "SavedItems"
        // Prefers the sale price. If there is no sale price, the regular price is used, and if
        // neither exists the value is an empty string rather than null.
        headers["product.rev"] = pricesOffered.salePrice?.value() ?: retailPrice?.value() ?: ""
        headers["product.add"] = quantity.toString()
        headers["product.title"] = product.name
        // Unlike product.rev, this entry stays null when there is no regular price.
        headers["product.price"] = retailPrice?.value()
        return headers
    }

    override fun getBody(): String {
        return "AddToCart"
    }

    override fun getContentType(): Optional<out String> {
        return bagEvent.getContentType()
    }
}
