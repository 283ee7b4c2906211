/*
 * Builds a "tracking" ErrorResponse from two non-null ids, with pushPlatform "sfmc" and action
 * "7"; no lookup or empty-string fallback is needed.
 */
package campaign.tracking

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class DeliveryTrackingEvent(
        private val deliveryId: String,
        private val messageId: String
): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["deliveryId"] = deliveryId
        // The messageId value is sent under the broadlogId header name.
        headers["broadlogId"] = messageId
        headers["pushPlatform"] = "sfmc"
        headers["action"] = "7"
        return headers
    }

    override fun getBody(): String {
        return "tracking"
    }

    override fun getContentType() = Optional.absent<String>()
}
