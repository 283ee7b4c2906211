/*
 * Supplies a fixed event payload through the ErrorResponse getters: every call returns the same
 * constants, including the body "SelectCustomIcon" and one header mapping link.category to
 * Account.
 */
package analytics3

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * [ErrorResponse] for selecting a custom app icon.
 */
class SelectCustomIconEvent : ErrorResponse {

    override fun getErrorBody(): Optional<String?> = Optional.of("account")

    override fun getHeaders(): Map<String, String> = mutableMapOf(Pair("link.category", "Account"))

    override fun getBody(): String = "SelectCustomIcon"

    override fun getContentType(): Optional<String?> = Optional.of("sectionPage")
}
