/*
 * Reports the prompt to delete a bag item. Unlike the fixed categories in the other bag events,
 * the link category is whatever string the caller passes, and the guest id comes from
 * ProductTracking.loggedInSwid.
 */
package app.analytics.events

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class PromptDeleteItemEvent(
    private val userProfile: UserProfile,
    private val linkCategory: String
) : ErrorResponse {

    override fun getErrorBody() = Optional.of("myBag")

    override fun getHeaders() = mutableMapOf(
        "guest.swid" to ProductTracking.loggedInSwid(userProfile),
        "link.category" to linkCategory
    )

    override fun getBody() = "PromptDeleteItem"

    override fun getContentType() = Optional.of("Bag")
}
