/*
 * Tracks the choice of a payment method at checkout: tracking values come from the basket and its
 * shipping info once at construction, and each headers call writes the chosen method into the
 * options map.
 */
package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class SelectPaymentMethodEvent(private val paymentMethod: String, ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {

    private val checkoutValues = CheckoutValuesBuilder(
        "SelectPaymentMethod",
        "checkout",
        "checkout:payment",
        "trackAction"
    )
        .withLinkCategory("Checkout")
        .withOcapiShipment(ocapiBasket.shippingInfo)
        .build(ocapiBasket)

    override fun getErrorBody(): Optional<String>
        = Optional.of(checkoutValues.siteSection)

    override fun getHeaders(): Map<String, String>
        {
            // The payment method is added to the options map itself, not to a copy
            val options = checkoutValues.getOptions(userProfile.isLoggedIn)!!
            // The options map must be mutable for this assignment; an existing "payment.method"
            // value is overwritten, and the !! above throws if getOptions returns null.
            options["payment.method"] = paymentMethod
            return options
        }

    override fun getBody(): String
        = checkoutValues.name

    override fun getContentType(): Optional<String>
        = Optional.of(checkoutValues.contentType)
}
