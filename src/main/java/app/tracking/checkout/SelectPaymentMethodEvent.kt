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

    override val errorBody: Optional<String>
        get() = Optional.of(checkoutValues.siteSection)

    override val headers: Map<String, String>
        get() {
            // The payment method is added to the options map itself, not to a copy
            val options = checkoutValues.getOptions(userProfile.isLoggedIn)!!
            options["payment.method"] = paymentMethod
            return options
        }

    override val body: String
        get() = checkoutValues.name

    override val contentType: Optional<String>
        get() = Optional.of(checkoutValues.contentType)
}
