/*
 * Computes this action's analytics values once, at construction, and returns pieces of them
 * through the ErrorResponse getters. Only the user profile is kept beyond construction, and
 * getHeaders reads its login state on every call.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class EditDeliveryMethodTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {

    /**
     * Uses the same "checkout:delivery" site section as AddPaymentTracking, so getErrorBody
     * returns the same string for both events.
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("EditDeliveryMethod",
            "checkout",
            "checkout:delivery",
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
