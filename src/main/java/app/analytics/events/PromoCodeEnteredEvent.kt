/*
 * Reports a promo code the user entered under the MyBag link category. promo.added carries
 * discountAmount as a decimal string, e.g. 15 becomes "15", and the guest id comes from
 * ProductTracking.loggedInSwid.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PromoCodeEnteredEvent(
    private val userProfile: UserProfile,
    private val discountAmount: Int
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to "MyBag",
        "promo.added" to discountAmount.toString()
    )

    override fun getBody() = "PromoCodeEntered"

    override fun getContentType() = Optional.of("Bag")
}
