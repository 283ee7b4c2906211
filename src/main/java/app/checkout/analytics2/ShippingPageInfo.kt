/*
 * Builds analytics values for the checkout shipping page. The page name is chosen from the user's
 * login state at construction: "commerce/checkout/checkoutshipadd" when logged in,
 * "commerce/checkout/checkoutship" otherwise. The CacheableResponse getters then return fields of
 * the stored values.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ShippingPageInfo(ocapiBasket: OcapiBasket, userProfile: UserProfile) : CacheableResponse {
    private val checkoutValues: CheckoutValues
    private val userProfile: UserProfile

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        // Login state is read again here at each call, while the page name was fixed from the
        // value seen at construction.
        return checkoutValues.getOptions(userProfile.isLoggedIn)
    }

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }

    init {
        // Only the first builder argument depends on login; the section, the page label and the
        // action string are the same in both cases.
        val name: String?
        if (userProfile.isLoggedIn) {
            name = "commerce/checkout/checkoutshipadd"
        } else {
            name = "commerce/checkout/checkoutship"
        }
        checkoutValues = CheckoutValuesBuilder(
            name,
            "checkout",
            "checkout:shipping",
            "trackState"
        ).build(ocapiBasket)
        this.userProfile = userProfile
    }
}
