/*
 * Implements ErrorResponse with fixed values: body "Foreground", an empty header map built on each
 * call, and absent error body and content type.
 */
package app.analytics.tabs

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class ForegroundTab : ErrorResponse {
    override fun getErrorBody(): Optional<String> = Optional.absent()

    override fun getHeaders(): Map<String, String> = HashMap()

    override fun getBody(): String = "Foreground"

    override fun getContentType(): Optional<String> = Optional.absent()
}
