/*
 * Reports saving a product for later. getHeaders casts the product to ProductLine.PricesOffered2
 * and builds a basket map from every item in the basket. It then adds the MyBag category, revenue,
 * title, list price and guest id.
 */
package app.analytics.events

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.teldezo.ProductLine
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class SaveForLaterAddEvent(
    private val basket: OcapiBasket?,
    private val product: ProductLine,
    private val userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders(): Map<String?, String?> {
        // Throws ClassCastException unless product is a ProductLine.PricesOffered2.
        val listPrice = (product as ProductLine.PricesOffered2).listPrice()
        // A null basket gives an empty item list, not a failure; the !! throws only if the builder
        // itself returns null.
        val basketMap = AnalyticsUtils.buildBasketMap(
            basket?.basketItems ?: listOf(), null, false, getHashedProductId
        )!!
        basketMap["link.category"] = "MyBag"
        // Revenue falls back from sale price to list price to an empty string.
        basketMap["product.rev"] = product.salePrice()?.value() ?: product.listPrice()?.value() ?: ""
        basketMap["product.title"] = product.name
        basketMap["product.price"] = listPrice?.value()
        basketMap["guest.swid"] = ProductTracking.loggedInSwid(userProfile)

        return basketMap
    }

    override fun getBody() = "SyriTraAdd"

    override fun getContentType() = Optional.of("Bag")
}
