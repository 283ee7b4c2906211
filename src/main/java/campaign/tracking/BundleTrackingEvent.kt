/*
 * Wraps an Android Bundle as an ErrorResponse whose headers carry its "_m" and "_r" strings plus
 * fixed pushPlatform and action values, with no error body or content type.
 */
package campaign.tracking

import android.os.Bundle
import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class BundleTrackingEvent(private val bundle: Bundle): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        val deliveryId = bundle.getString("_m")
        val broadlogId = bundle.getString("_r")
        // A missing key becomes an empty string, so both id headers are always present.
        headers["deliveryId"] = deliveryId ?: ""
        headers["broadlogId"] = broadlogId ?: ""
        headers["pushPlatform"] = "sfmc"
        headers["action"] = "2"
        return headers
    }

    override fun getBody(): String {
        return "tracking"
    }

    override fun getContentType() = Optional.absent<String>()
}
