/*
 * Describes the Join Email List footer link with fixed values: body "JoinEmailList", error body
 * "account", a new "link.category" header map per call and content type "sectionPage".
 */
package app.footer.links

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class JoinEmailListFooterLink : ErrorResponse {
    override fun getBody(): String = "JoinEmailList"

    override fun getErrorBody(): Optional<String> = Optional.of("account")

    override fun getHeaders(): Map<String, String> = hashMapOf("link.category" to "Account")

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
