/*
 * Describes first-run welcome content as a CacheableResponse with fixed strings and a one-entry
 * FTUE header map; the class is open so other first-run screens can override parts of it and keep
 * the rest.
 */
package content.ftue

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

open class FtueWelcomeContent : CacheableResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("ftue:welcome")
    }

    override fun getHeaders(): MutableMap<String, String> {
        return mutableMapOf("link.category" to "FTUE")
    }

    override fun getBody(): String? {
        return "content/ftue/welcome"
    }

    override fun getContentType(): Optional<String>? {
        return Optional.of("ftue")
    }

}
