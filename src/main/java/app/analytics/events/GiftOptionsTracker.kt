/*
 * Describes the gift-options event: a fixed name, error body and content type, and headers holding
 * the swid from ProductTracking.loggedInSwid and the MyBag link category.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class GiftOptionsTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "GiftOptions"

    override fun getErrorBody() = Optional.of("myBag")

    // Returns a new map on every call, so callers can mutate it.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", ProductTracking.loggedInSwid(userProfile)),
        Pair("link.category", "MyBag")
    )

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
