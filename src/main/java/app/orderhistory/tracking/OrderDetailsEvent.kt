/*
 * Builds an ErrorResponse for order details without any delegate. The error body is
 * "account:orderhistory", the content type is "sectionPage" and the body is "OrderDetails". The
 * headers come from the stored user profile.
 */
package app.orderhistory.tracking

import app.analytics.event.ErrorResponse
import analytics.ProductTracking
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OrderDetailsEvent(private val userProfile: UserProfile) : ErrorResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("account:orderhistory")

    override fun getHeaders(): MutableMap<String, String> {
        // A new map is built on every call, so a caller that changes the result does not affect
        // later calls. It always holds exactly two keys.
        val headers = mutableMapOf<String, String>()
        headers["guest.swid"] = ProductTracking.loggedInSwid(userProfile)
        headers["link.category"] = "OrderHistory"

        return headers
    }

    override fun getBody(): String = "OrderDetails"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")

}
