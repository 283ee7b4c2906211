/*
 * Describes the Privacy Policy footer link with fixed values: body "PrivacyPolicy", error body
 * "account", a new "link.category" header map per call and content type "sectionPage".
 */
package app.footer.links

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class PrivacyPolicyFooterLink : ErrorResponse {

    override fun getBody(): String = "PrivacyPolicy"

    override fun getErrorBody(): Optional<String> = Optional.of("account")

    override fun getHeaders(): Map<String, String> = hashMapOf(
            "link.category" to "Account")

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")

}
