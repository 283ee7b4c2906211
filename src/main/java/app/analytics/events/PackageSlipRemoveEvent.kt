/*
 * Reports removing a package slip from the single basket item held in basket, tagged Gifting with
 * its product name. The guest id comes from ProductTracking.loggedInSwid, and each getHeaders call
 * builds a new mutable map.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PackageSlipRemoveEvent(
    private val basket: OcapiBasketItem,
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to "Gifting",
        "product.title" to basket.productName
    )

    override fun getBody() = "PackageSlipRemove"

    override fun getContentType() = Optional.of("Bag")
}
