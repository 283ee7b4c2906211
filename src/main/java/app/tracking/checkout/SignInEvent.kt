package app.tracking.checkout

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class SignInEvent(ocapiBasket: OcapiBasket, private val userProfile: UserProfile) : ErrorResponse {

    private val checkoutValues = CheckoutValuesBuilder(
        "SignIn",
        "checkout",
        "checkout:asktosignin",
        "trackAction"
    )
        .build(ocapiBasket)

    override val errorBody: Optional<String>
        get() = Optional.of(checkoutValues.siteSection)

    override val headers: Map<String, String>
        get() = checkoutValues.getOptions(userProfile.isLoggedIn)

    override val body: String
        get() = checkoutValues.name

    override val contentType: Optional<String>
        get() = Optional.of(checkoutValues.contentType)
}
