/*
 * Turns a basket into checkout tracking values for the import-address action and exposes them
 * through the ErrorResponse getters; getHeaders is the one getter that also reads the user's login
 * state.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ImportAddressEvent(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {

    /**
     * Built once at construction, so later changes to the basket are not reflected in any getter.
     */
    private val checkoutValues = CheckoutValuesBuilder(
        "ImportAddress",
        "checkout",
        "checkout:shipping",
        "trackAction"
    )
        .withLinkCategory("Checkout")
        .build(ocapiBasket)

    override fun getErrorBody(): Optional<String>
        = Optional.of(checkoutValues.siteSection)

    override fun getHeaders(): Map<String, String>
        = checkoutValues.getOptions(userProfile.isLoggedIn)

    override fun getBody(): String
        = checkoutValues.name

    override fun getContentType(): Optional<String>
        = Optional.of(checkoutValues.contentType)
}
