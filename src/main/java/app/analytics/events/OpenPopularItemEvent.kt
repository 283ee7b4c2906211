/*
 * Reports opening a popular item, with PopularItem as both link category and content type. The
 * guest id is the swid when logged in, otherwise an empty string, as it is for a null swid.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OpenPopularItemEvent(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to (if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        "link.category" to "PopularItem"
    )

    override fun getBody() = "OpenProduct"

    override fun getContentType() = Optional.of("PopularItem")
}
