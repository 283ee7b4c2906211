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

class EditShippingTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    /**
     * Same builder chain as EditPaymentTracking apart from the first string, so both report the
     * "checkout:review" site section.
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("EditShipping",
            "checkout",
            "checkout:review",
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
