/*
 * Builds analytics values for the checkout review page once. It uses a basket and a shipment that
 * defaults to the basket's own shipping info, and it applies the builder's withScCheckout step.
 * The CacheableResponse getters return fields of those values. getHeaders passes true as the
 * second getOptions argument, as the receipt page does.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShipment
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ReviewPageInfo(
    ocapiBasket: OcapiBasket,
    ocapiShipment: OcapiShipment = ocapiBasket.getShippingInfo(),
    userProfile: UserProfile
) :
    CacheableResponse {
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder(
        "commerce/checkout/checkoutreview",
        "checkout",
        "checkout:review",
        "trackState"
    )
        .withOcapiShipment(ocapiShipment)
        .withScCheckout()
        .build(ocapiBasket)
    private val userProfile: UserProfile

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        return checkoutValues.getOptions(userProfile.isLoggedIn, true)
    }

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }

    init {
        this.userProfile = userProfile
    }
}
