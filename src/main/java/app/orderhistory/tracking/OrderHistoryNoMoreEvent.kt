/*
 * Builds an ErrorResponse for when no more orders remain. It uses error body
 * "account:orderhistory", content type "sectionPage", body "OrderHistory:Scroll-NoMoreOrders", and
 * headers from the user profile.
 */
package app.orderhistory.tracking

import app.analytics.event.ErrorResponse
import analytics.ProductTracking
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OrderHistoryNoMoreEvent(private val userProfile: UserProfile) : ErrorResponse {

    override fun getErrorBody(): Optional<String> = Optional.of("account:orderhistory")

    override fun getHeaders(): MutableMap<String, String> {
        // Rebuilt on every call and holds a single key, "guest.swid", taken from
        // ProductTracking.loggedInSwid.
        val headers = mutableMapOf<String, String>()
        headers["guest.swid"] = ProductTracking.loggedInSwid(userProfile)
        return headers
    }

    override fun getBody(): String = "OrderHistory:Scroll-NoMoreOrders"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
