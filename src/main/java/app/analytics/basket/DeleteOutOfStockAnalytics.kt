/*
 * Sends the event for deleting an out-of-stock item. It reuses the error body, headers and content
 * type of a BagAnalytics for the same profile and adds only its own body name.
 */
package app.analytics.basket

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class DeleteOutOfStockAnalytics(
    userProfile: UserProfile
) : ErrorResponse {

    private val bagEvent = BagAnalytics(userProfile)

    override fun getErrorBody(): Optional<out Any> {
        return bagEvent.getErrorBody()
    }

    override fun getHeaders(): Map<String, String?> {
        return bagEvent.getHeaders()
    }

    override fun getBody(): String {
        return "DeleteItemOutOfStock"
    }

    override fun getContentType(): Optional<out String> {
        return bagEvent.getContentType()
    }
}
