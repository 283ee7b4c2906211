/*
 * Describes the bag's checkout event. Its headers start from the basket map built by
 * AnalyticsUtils, then gain user, checkout-type, discount and link keys. A null basket still
 * yields headers, with empty-string discount values.
 */
package app.analytics.events

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CheckoutTracker
    constructor(
        private val basket: OcapiBasket?,
        private val userProfile: UserProfile,
        private val getHashedProductId: GetVppaHashedProductId
    ) : ErrorResponse {

    override fun getBody(): String = "Checkout"

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() : MutableMap<String, String> {
        // A null basket or item list becomes an empty list, so buildBasketMap runs in every case.
        val headers = AnalyticsUtils.buildBasketMap(basket?.basketItems ?: listOf(), null, true, getHashedProductId)

        // These puts come after buildBasketMap, so they replace any same-named keys it returned.
        headers.put("guest.swid", ProductTracking.loggedInSwid(userProfile))

        if (userProfile.isLoggedIn) {
            headers.put("checkout.type", "LoggedIn")
        } else {
            headers.put("checkout.type", "Guest")
        }

        headers.put("discount.amount", basket?.positiveBasketDiscount?.value() ?: "")
        // Uses the first element of getAppliedPromotions' result as the count. An absent basket
        // gives an empty string.
        headers.put("discount.number", if(basket != null) AnalyticsUtils.getAppliedPromotions(basket).first.toString() else "")
        headers.put("link.category", "MyBag")
        headers.put("checkoutEvent", "checkoutEvent")
        return headers
    }

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
