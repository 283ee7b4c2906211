/*
 * Holds analytics values for this checkout action, computed once in the constructor from the
 * basket, and serves them through the ErrorResponse getters. The basket is not kept as a field, so
 * later changes to it do not reach these values; only getHeaders depends on the user profile,
 * whose login state is read on each call.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class AddPaymentTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("AddPayment",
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
