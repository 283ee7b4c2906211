/*
 * Computes analytics values for this action once, at construction, from a basket plus a separately
 * supplied shipment, and returns pieces of them through the ErrorResponse getters. Only the user
 * profile is kept afterwards; getHeaders reads its login state on every call.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShipment
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PurchaseTracking(ocapiBasket: OcapiBasket, ocapiShipment: OcapiShipment, private val userProfile: UserProfile) : ErrorResponse {
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("Purchase",
            "checkout",
            "checkout:review",
            "trackAction")
            .withLinkCategory("Checkout")
            .withOcapiShipment(ocapiShipment)
            .build(ocapiBasket)

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getHeaders(): Map<String, String> {
        return checkoutValues.getOptions(userProfile.isLoggedIn)
    }

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }
}
