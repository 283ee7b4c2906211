/*
 * Analytics page data for the order history error screen. It reports only the logged-in swid
 * header, along with a fixed body path and a section-page content type.
 */
package app.orderhistory4

import app.analytics.event.CacheableResponse
import analytics.ProductTracking
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OrderHistoryErrorPage(private val userProfile: UserProfile) : CacheableResponse {

    override fun getErrorBody(): Optional<String> = Optional.of("account:orderhistory")

    override fun getHeaders(): MutableMap<String, Any> = mutableMapOf(
            "guest.swid" to ProductTracking.loggedInSwid(userProfile)
    )

    override fun getBody(): String = "tools/account/orderhistoryerror"

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
