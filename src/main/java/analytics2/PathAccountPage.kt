/*
 * Implements CacheableResponse with the same fixed error body, content type and empty headers as
 * AccountPage, but builds the body from a constructor path and reports validity from a flag.
 */
package analytics2

import com.google.common.base.Optional
import app.analytics.event.CacheableResponse

class PathAccountPage(private val path: String, private val enabled: Boolean = true) : CacheableResponse {
    override fun getErrorBody(): Optional<String> {
        return Optional.of<String>("account")
    }

    override fun getContentType(): Optional<String> {
        return Optional.of<String>("sectionPage")
    }

    override fun getHeaders(): Map<String?, Any?> {
        return HashMap<String?, Any?>()
    }

    /**
     * The path is appended with no separator, so it must carry its own leading slash: "/orders"
     * gives "tools/account/orders".
     */
    override fun getBody(): String {
        return "tools/account$path"
    }

    /**
     * Reflects the constructor flag, which defaults to true.
     */
    override fun isValid(): Boolean {
        return this.enabled
    }
}
