/*
 * Builds checkout tracking values for saving a new delivery from the basket and adds the chosen
 * shipping method id to the headers; the other getters pass the built values through.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class SaveNewDeliveryEvent(ocapiBasket: OcapiBasket, private val userProfile: UserProfile, private val shippingMethodId: String) : ErrorResponse {

    private val checkoutValues = CheckoutValuesBuilder(
        "SaveNewDelivery",
        "checkout",
        "checkout:delivery",
        "trackAction"
    )
        .withLinkCategory("Checkout")
        .build(ocapiBasket)

    override fun getErrorBody(): Optional<String>
        = Optional.of(checkoutValues.siteSection)

    /**
     * The !! throws if getOptions returns null; plus builds a new map in which this pair wins over
     * an existing "delivery.method" key, e.g. an old value "a" with shippingMethodId "b" yields
     * "b".
     */
    override fun getHeaders(): Map<String, String>
        = checkoutValues.getOptions(userProfile.isLoggedIn)!!.plus(
            listOf("delivery.method" to shippingMethodId))

    override fun getBody(): String
        = checkoutValues.name

    override fun getContentType(): Optional<String>
        = Optional.of(checkoutValues.contentType)
}
