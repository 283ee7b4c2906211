/*
 * Sends the event for opening a product's kebab menu. Its headers and error body come from a
 * BagAnalytics for the same profile, while the body name and content type are its own.
 */
package app.analytics.basket

import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class ProductOpenKebabAnalytics(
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
        return "ProductOpenKebab"
    }

    /**
     * Unlike the other wrappers, this one does not return the delegate's "Bag" content type and
     * returns its own value instead.
     */
    override fun getContentType(): Optional<out String> {
        return Optional.of("SavedItem")
    }
}
