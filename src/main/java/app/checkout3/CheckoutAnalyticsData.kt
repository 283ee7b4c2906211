/*
 * Exposes checkout sign-in analytics values through the ErrorResponse interface: site section as
 * error body, options as headers, name as body and content type.
 */
package app.checkout3

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CheckoutAnalyticsData(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {
    /**
     * Built once from the basket at construction with fixed labels, so later basket changes are
     * not reflected.
     */
    private val checkoutValues = CheckoutValuesBuilder("CreateAccount", "checkout", "checkout:asktosignin", "trackAction").build(ocapiBasket)

    override fun getErrorBody(): Optional<out Any> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String, String> {
        // The login state is read on each call, so headers follow the profile's state at call
        // time.
        return checkoutValues.getOptions(userProfile.isLoggedIn)
    }

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getContentType(): Optional<*> {
        return Optional.of(checkoutValues.contentType)
    }
}
