/*
 * Builds analytics values for the checkout payment page once, at construction, and serves them
 * through the CacheableResponse getters in the same way as the other page classes here. The page
 * name comes from the payments event's string form. The basket's shipping info is given to the
 * builder before build, so shipment data goes into the values.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.google.common.base.Optional

class PaymentPageInfo(
    paymentsAnalyticsEvent: PaymentsAnalyticsEvent,
    ocapiBasket: OcapiBasket,
    userProfile: UserProfile
) : CacheableResponse {
    /**
     * The template uses the event's toString, so an event whose toString is "card" gives the name
     * "commerce/checkout/card".
     */
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder(
        "commerce/checkout/$paymentsAnalyticsEvent",
        "checkout",
        "checkout:payment",
        "trackState"
    ).withOcapiShipment(ocapiBasket.getShippingInfo())
        .build(ocapiBasket)
    private val userProfile: UserProfile

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        // This is the single-argument getOptions, unlike the review and receipt pages, which pass
        // true as a second argument.
        return checkoutValues.getOptions(userProfile.isLoggedIn)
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
