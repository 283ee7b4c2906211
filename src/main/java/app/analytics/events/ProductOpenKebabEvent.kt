/*
 * Reports opening a bag item's kebab menu under the MyBag link category. The guest id comes from
 * ProductTracking.loggedInSwid, and the header map holds no product data.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ProductOpenKebabEvent(
    private val userProfile: UserProfile
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to "MyBag"
    )

    override fun getBody() = "ProductOpenKebab"

    override fun getContentType() = Optional.of("Bag")
}
