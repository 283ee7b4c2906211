/*
 * Represents a campaign app launch as an ErrorResponse: the campaign string is the only header,
 * the body is always "CampaignAppLaunch", and error body and content type are absent.
 */
package campaign.tracking

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class CampaignLaunchEvent(private val campaign: String): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["campaign"] = campaign
        return headers
    }

    override fun getBody(): String {
        return "CampaignAppLaunch"
    }

    override fun getContentType() = Optional.absent<String>()
}
