/*
 * Describes the gift-wrap-add event for one basket item: a fixed name, error body and content
 * type, and headers with the swid, the Gifting link category and the item's product name.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class GiftWrapAddTracker
    constructor(
        private val ocapiBasketItem: OcapiBasketItem,
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "GiftWrapAdd"

    override fun getErrorBody() = Optional.of("myBag")

    // guest.swid is empty for a guest or for a null swid; the link category here is Gifting rather
    // than MyBag.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        Pair("link.category", "Gifting"),
        Pair("product.title", ocapiBasketItem.productName)
    )

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
