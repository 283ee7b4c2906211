/*
 * Describes the shipping-note event: a fixed name, error body and content type, and headers
 * carrying the swid from ProductTracking.loggedInSwid and the MyBag link category.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ShippingNoteTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {
    override fun getBody(): String = "ShippingNote"

    override fun getErrorBody() = Optional.of("myBag")

    // Builds a fresh map on every call, so a caller may add keys without touching later results.
    override fun getHeaders() : MutableMap<String, String> {
        return mutableMapOf(
            Pair("guest.swid", ProductTracking.loggedInSwid(userProfile)),
            Pair("link.category", "MyBag")
        )
    }

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
