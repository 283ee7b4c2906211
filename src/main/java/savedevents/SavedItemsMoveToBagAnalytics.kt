/*
 * Builds the analytics event for moving a saved-for-later product into the bag. Its headers match
 * the cancel event: the basket map from AnalyticsUtils.buildBasketMap plus the MyBag link
 * category, this product's name and quantity, and the guest swid.
 */
package savedevents

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

/**
 * The bag's "SavedItemsMoveToBag" event for a saved-for-later product, with the basket's products.
 */
class SavedItemsMoveToBagAnalytics(
    private val basket: OcapiBasket?,
    private val product: ProductLine,
    private val userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId
) : ErrorResponse {

    override fun getBody(): String = "SavedItemsMoveToBag"

    override fun getErrorBody(): Optional<out Any> = Optional.of("myBag")

    override fun getHeaders(): MutableMap<String, String> {
        val headers = AnalyticsUtils.buildBasketMap(basket?.basketItems ?: listOf(), null, false, getHashedProductId)
        headers["link.category"] = "MyBag"
        // A product with no name is reported with an empty title, just as a null basket above
        // becomes an empty item list.
        headers["product.title"] = product.name ?: ""
        headers["product.quantity"] = product.quantity.toString()
        headers["guest.swid"] = ProductTracking.loggedInSwid(userProfile)
        return headers
    }

    override fun getContentType(): Optional<out String> = Optional.of("Bag")
}
