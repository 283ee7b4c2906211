/*
 * Describes the sign-in event: a fixed name, error body and content type, and headers with the
 * user's swid and the MyBag link category.
 */
package app.analytics.events

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class SignInTracker
constructor(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getBody(): String = "SignIn"

    override fun getErrorBody() = Optional.of("myBag")

    // A guest, or a logged-in user with a null swid, gets an empty guest.swid.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", if (userProfile.isLoggedIn) userProfile.swid ?: "" else ""),
        Pair("link.category", "MyBag")
    )

    override fun getContentType(): Optional<String?> = Optional.of("Bag")

}
