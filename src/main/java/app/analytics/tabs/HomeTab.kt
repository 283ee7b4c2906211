/*
 * Implements ErrorResponse with fixed values: body "Home", absent error body and content type, and
 * a single header.
 */
package app.analytics.tabs

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class HomeTab : ErrorResponse {
    override fun getErrorBody(): Optional<String> = Optional.absent()

    /**
     * Builds a new map on each call, holding only link.category set to GlobalNav.
     */
    override fun getHeaders(): Map<String, String> = mutableMapOf(
        Pair("link.category", "GlobalNav")
    )

    override fun getBody(): String = "Home"

    override fun getContentType(): Optional<String> = Optional.absent()
}
