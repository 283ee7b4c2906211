/*
 * Builds this action's analytics values once from the basket and returns parts of them through the
 * ErrorResponse getters.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ContinueAsGuestTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    /**
     * No link category, shipment or other option is set here, unlike the other checkout events in
     * this package; the builder gets only the four constructor strings and the basket.
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("ContinueAsGuest",
            "checkout",
            "checkout:asktosignin",
            "trackAction")
            .build(ocapiBasket)

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getHeaders(): Map<String, String> {
        // Login state is read from the profile on each call, so the options reflect the profile at
        // call time, not at construction.
        return checkoutValues.getOptions(userProfile.isLoggedIn)
    }

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }
}
