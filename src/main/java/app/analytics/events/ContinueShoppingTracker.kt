/*
 * Describes the bag's continue-shopping event: a fixed name, error body and content type, plus
 * headers holding the swid and the link category.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ContinueShoppingTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "ContinueShopping"

    override fun getErrorBody() = Optional.of("myBag")

    // The swid is sent only for a logged-in user whose swid is non-null; otherwise the value is an
    // empty string.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        Pair("link.category", "MyBag")
    )

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
