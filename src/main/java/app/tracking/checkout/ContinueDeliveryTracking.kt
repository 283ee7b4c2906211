/*
 * Computes this action's analytics values once, at construction, and returns pieces of them
 * through the ErrorResponse getters. The basket is used only during construction; the profile is
 * kept and its login state is read each time getHeaders runs.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ContinueDeliveryTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    /**
     * Builder steps match AddPayment and the Edit events: the four strings, a "Checkout" link
     * category, then build with the basket and no shipment.
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("ContinueDelivery",
            "checkout",
            "checkout:shipping",
            "trackAction")
            .withLinkCategory("Checkout")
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
