/*
 * Defines the base "Bag" analytics event that the other basket events wrap: a fixed error body and
 * content type, an empty body, and headers holding the SavedItems category and the swid from the
 * profile.
 */
package app.analytics.basket

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class BagAnalytics(
    private val profile: UserProfile
) : ErrorResponse {

    override fun getErrorBody(): Optional<out Any> {
        return Optional.of("myBag")
    }

    override fun getHeaders(): Map<String, String?> {
        // A new map is built on each call, so wrappers that pass it on never share state between
        // calls.
        val headers = mutableMapOf<String, String?>()
        headers["link.category"] = "SavedItems"
        headers["guest.swid"] = ProductTracking.loggedInSwid(profile)
        return headers
    }

    override fun getBody(): String {
        return ""
    }

    override fun getContentType(): Optional<out String> {
        return Optional.of("Bag")
    }
}
