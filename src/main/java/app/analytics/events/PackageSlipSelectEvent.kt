/*
 * Reports choosing a package slip under the Gifting link category, with no product data. The guest
 * id is the swid for a logged-in user and an empty string otherwise or when the swid is null.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PackageSlipSelectEvent(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to (if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        "link.category" to "Gifting"
    )

    override fun getBody() = "PackageSlipSelect"

    override fun getContentType() = Optional.of("Bag")
}
