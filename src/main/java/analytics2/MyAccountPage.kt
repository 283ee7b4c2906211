/*
 * Implements CacheableResponse with fixed values that differ from AccountPage only in the body,
 * "tools/account/myaccount". Headers are a new empty map on each call.
 */
package analytics2

import com.google.common.base.Optional
import app.analytics.event.CacheableResponse

class MyAccountPage : CacheableResponse {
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
        return "tools/account/myaccount"
    }
}
