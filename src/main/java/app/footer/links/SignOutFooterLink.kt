/*
 * Describes the Sign Out footer link with fixed values: body "SignOut", error body "account", a
 * new "link.category" header map per call and content type "sectionPage".
 */
package app.footer.links

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class SignOutFooterLink : ErrorResponse {

    override fun getBody(): String = "SignOut"

    override fun getErrorBody(): Optional<String> = Optional.of("account")

    override fun getHeaders(): Map<String, String> = hashMapOf("link.category" to "Account")

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")

}
