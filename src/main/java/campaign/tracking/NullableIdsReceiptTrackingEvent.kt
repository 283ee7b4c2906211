/*
 * Builds headers the same way as the open event, but with action "1": deliveryId and broadlogId
 * are included only when non-null, and the body is always "tracking".
 */
package campaign.tracking

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class NullableIdsReceiptTrackingEvent(
    private val deliveryId: String?,
    private val broadlogId: String?
    ): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // An empty string is still added; only null skips the key.
        deliveryId?.let {
            headers["deliveryId"] = it
        }
        broadlogId?.let {
            headers["broadlogId"] = it
        }
        headers["pushPlatform"] = "sfmc"
        headers["action"] = "1"

        return headers
    }

    override fun getBody(): String {
        return "tracking"
    }

    override fun getContentType() = Optional.absent<String>()
}
