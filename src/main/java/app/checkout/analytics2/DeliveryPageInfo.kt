/*
 * Builds analytics values for the checkout delivery page from the basket once, at construction,
 * and serves them through the CacheableResponse getters: the site section as the error body, the
 * options as headers, the name as the body, and the content type. Every getter reads the same
 * stored CheckoutValues.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class DeliveryPageInfo(ocapiBasket: OcapiBasket, userProfile: UserProfile) : CacheableResponse {
    private val checkoutValues: CheckoutValues
    private val userProfile: UserProfile

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        // Login state is read at each call, not at construction, so the options follow the
        // profile's isLoggedIn value at the time of the call.
        return checkoutValues.getOptions(userProfile.isLoggedIn)
    }

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }

    init {
        checkoutValues = CheckoutValuesBuilder(
            "commerce/checkout/checkoutdelivery",
            "checkout",
            "checkout:delivery",
            "trackState"
        ).build(ocapiBasket)
        this.userProfile = userProfile
    }
}
