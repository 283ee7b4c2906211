/*
 * Describes the today's-savings-details event: a fixed name, error body and content type, and
 * headers holding the swid and the MyBag link category.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class TodaysSavingsDetailsTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {
    override fun getBody(): String = "TodaysSavingsDetails"

    override fun getErrorBody() = Optional.of("myBag")

    // guest.swid is the user's swid only when logged in and non-null, else an empty string; a new
    // map is returned on each call.
    override fun getHeaders() : MutableMap<String, String> {
        return mutableMapOf(
            Pair("guest.swid", if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
            Pair("link.category", "MyBag")
        )
    }

    override fun getContentType(): Optional<String> = Optional.of("Bag")

}
