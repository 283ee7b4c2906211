/*
 * Fixed CacheableResponse for the sign-in page. It returns constant body, error key and content
 * type strings, and a new empty header map on each call.
 */
package app.page.config

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

class SignInPageConfig : CacheableResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("account:signin")
    }

    override fun getHeaders(): Map<String, String> {
        return HashMap<String,String>()
    }

    override fun getBody(): String {
        return "content/signin"
    }

    override fun getContentType(): Optional<String> {
        return Optional.of<String>("account")
    }
}
