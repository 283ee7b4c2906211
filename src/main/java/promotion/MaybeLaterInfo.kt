package promotion

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * [ErrorResponse] sent when the What's New screen is dismissed with its maybe-later button.
 */
class MaybeLaterInfo : ErrorResponse {

    override fun getErrorBody(): Optional<String?> = Optional.of("whatsnew")

    override fun getHeaders(): Map<String, String> = mutableMapOf(Pair("link.category", "WhatsNew"))

    override fun getBody(): String = "MaybeLater"

    override fun getContentType(): Optional<String?> = Optional.of("sectionPage")
}
