/*
 * Reports viewing a product's promotion details under the MyBag link category. The guest id comes
 * from ProductTracking.loggedInSwid, and each getHeaders call builds a new mutable map.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ViewProductPromotionDetailsEvent(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to "MyBag"
    )

    override fun getBody() = "ViewProductPromotionDetails"

    override fun getContentType() = Optional.of("Bag")
}
