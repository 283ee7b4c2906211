/*
 * Builds a "tracking" ErrorResponse with action "2" from ids that may be null; getHeaders adds
 * each id only when present, while pushPlatform and action are always set.
 */
package campaign.tracking

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class NullableIdsOpenTrackingEvent(
    private val deliveryId: String?,
    private val broadlogId: String?
    ): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // A null id leaves its key out entirely, so the map holds between two and four entries.
        deliveryId?.let {
            headers["deliveryId"] = it
        }
        broadlogId?.let {
            headers["broadlogId"] = it
        }
        headers["pushPlatform"] = "sfmc"
        headers["action"] = "2"

        return headers
    }

    override fun getBody(): String {
        return "tracking"
    }

    override fun getContentType() = Optional.absent<String>()
}
