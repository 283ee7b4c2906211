/*
 * Describes the gift-wrap-select event: a fixed name, error body and content type, and headers
 * with the swid and the Gifting link category.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class GiftWrapSelectTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "GiftWrapSelect"

    override fun getErrorBody() = Optional.of("myBag")

    // The swid is sent only when the user is logged in and the swid is non-null; otherwise an
    // empty string is sent.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        Pair("link.category", "Gifting")
    )

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
