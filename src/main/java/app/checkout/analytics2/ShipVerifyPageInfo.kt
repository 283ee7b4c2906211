/*
 * Builds analytics values for the address-validation step of shipping once, at construction. It
 * applies the builder's withScCheckout step but gives no shipment, and it serves the fields of
 * those values through the CacheableResponse getters, which read the same stored values each time.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ShipVerifyPageInfo(ocapiBasket: OcapiBasket, userProfile: UserProfile) :
    CacheableResponse {
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder(
        "commerce/checkout/checkoutship/shipverify",
        "checkout",
        "checkout:addressvalidation",
        "trackState"
    )
        .withScCheckout()
        .build(ocapiBasket)
    private val userProfile: UserProfile

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        // This is the single-argument getOptions, so no second flag is given, unlike on the review
        // page. Login state is read at each call.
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
