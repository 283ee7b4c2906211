/*
 * Describes the bag's delete-item event. Its headers start from the basket map built by
 * AnalyticsUtils, then gain the removed product's title, prices and quantity and the user's swid.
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

class DeleteItemTracker
    constructor(
        private val basket: OcapiBasket?,
        private val product: ProductLine,
        private val userProfile: UserProfile,
        private val getHashedProductId: GetVppaHashedProductId
    ) : ErrorResponse {
    override fun getBody(): String = "DeleteItem"

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() : MutableMap<String, String> {

        // product must be a ProductLine.PricesOffered2; any other ProductLine throws ClassCastException
        // here.
        val pricesOffered = product as ProductLine.PricesOffered2
        val price= pricesOffered.regularPrice()
        val quantity= product.quantity

        // let runs on the nullable list itself, so a null basket still builds a map from an empty
        // list.
        val headers = basket?.basketItems.let {
            AnalyticsUtils.buildBasketMap(it ?: listOf(), null, false, getHashedProductId)
        }

        // These keys are put after buildBasketMap and so overwrite any same-named entries it
        // produced.
        headers.put("link.category", "MyBag")
        // Revenue falls back from the sale price to the regular price to an empty string. For
        // example, a sale price of 15.00 wins over a regular price of 20.00.
        headers.put("product.rev", pricesOffered.salePrice()?.value() ?: pricesOffered.regularPrice()?.value() ?: "")
        // The whole line quantity is sent as text; for example, 3 becomes "3".
        headers.put("product.remove", quantity.toString())
        headers.put("product.title", product.name)
        headers.put("product.price", price?.value())
        headers.put("guest.swid", ProductTracking.loggedInSwid(userProfile))

        return headers
    }

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
