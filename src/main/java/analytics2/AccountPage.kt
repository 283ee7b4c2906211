/*
 * Implements CacheableResponse with fixed values: error body "account", content type
 * "sectionPage", empty headers and body "tools/account". Nothing depends on state.
 */
package analytics2

import com.google.common.base.Optional
import app.analytics.event.CacheableResponse

class AccountPage : CacheableResponse {
    override fun getErrorBody(): Optional<String> {
        return Optional.of<String>("account")
    }

    override fun getContentType(): Optional<String> {
        return Optional.of<String>("sectionPage")
    }

    override fun getHeaders(): Map<String?, Any?> {
        return HashMap<String?, Any?>()
    }

    override fun getBody(): String {
        return "tools/account"
    }
}
