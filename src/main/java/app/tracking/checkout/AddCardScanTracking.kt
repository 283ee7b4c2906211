/*
 * Wraps one CheckoutValues object, built from the basket when the class is constructed, behind the
 * ErrorResponse getters. Every getter reads that same object, so the basket is not consulted after
 * construction; only the login flag on the user profile is read at call time.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class AddCardScanTracking(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    /**
     * Unlike the other checkout events here, this one calls withScCheckout and passes the basket's
     * own shippingInfo to the builder before build.
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder("AddCard_Scan",
            "checkout",
            "checkout:payment",
            "trackAction")
            .withLinkCategory("Checkout")
            .withScCheckout()
            .withOcapiShipment(ocapiBasket.shippingInfo)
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
