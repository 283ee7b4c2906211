/*
 * Reports a gift-wrap change for one basket item, tagged Gifting with the item's product name. The
 * guest id is the user's swid only when logged in; a guest user or a null swid yields an empty
 * string.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class GiftWrapUpdateEvent(
    private val ocapiBasketItem: OcapiBasketItem,
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to (if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        "link.category" to "Gifting",
        "product.title" to ocapiBasketItem.productName
    )

    override fun getBody() = "GiftWrapUpdate"

    override fun getContentType() = Optional.of("Bag")
}
