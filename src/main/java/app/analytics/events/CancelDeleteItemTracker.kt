/*
 * Describes the bag's cancel-delete-item event: a fixed event name, a fixed error body and content
 * type, and a header map holding the guest swid and the link category.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CancelDeleteItemTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "CancelDeleteItem"

    override fun getErrorBody() = Optional.of("myBag")

    // Returns a new map on every call, so a caller can add keys without affecting later calls.
    override fun getHeaders() : MutableMap<String, String> {
        return mutableMapOf(
            Pair("guest.swid", ProductTracking.loggedInSwid(userProfile)),
            Pair("link.category", "MyBag")
        )
    }

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
