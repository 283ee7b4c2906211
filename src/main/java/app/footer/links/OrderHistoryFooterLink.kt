/*
 * Describes the Order History footer link with fixed values: body "OrderHistory", error body
 * "account", a new mutable "link.category" header map per call and content type "sectionPage".
 */
package app.footer.links

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class OrderHistoryFooterLink : ErrorResponse {

    override fun getBody(): String = "OrderHistory"

    override fun getErrorBody(): Optional<String> = Optional.of("account")

    override fun getHeaders(): Map<String, String> = mutableMapOf("link.category" to "Account")

    override fun getContentType(): Optional<String> = Optional.of("sectionPage")
}
