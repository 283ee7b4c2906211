/*
 * Reports a promo code applied without user entry under the MyBag link category. promo.added is
 * always the constant "1", and the guest id comes from ProductTracking.loggedInSwid.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PromoCodeAutoApplyEvent(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to "MyBag",
        "promo.added" to "1"
    )

    override fun getBody() = "PromoCodeAutoApply"

    override fun getContentType() = Optional.of("Bag")
}
