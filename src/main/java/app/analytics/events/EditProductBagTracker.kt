/*
 * Describes the bag's edit-product event: a fixed name, error body and content type, and headers
 * carrying the swid from ProductTracking.loggedInSwid and the link category MyBag.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class EditProductBagTracker
    constructor(
        private val userProfile: UserProfile
    ) : ErrorResponse {

    override fun getBody(): String = "EditProductBag"

    override fun getErrorBody(): Optional<String?> = Optional.of( "myBag")

    // Returns a new map on each call.
    override fun getHeaders(): MutableMap<String, String>  = mutableMapOf(
        Pair("guest.swid", ProductTracking.loggedInSwid(userProfile)),
        Pair("link.category", "MyBag")
    )

    override fun getContentType(): Optional<String?> =  Optional.of("Bag")

}
