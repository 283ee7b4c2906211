/*
 * Works like the plain launch event, but with body "CampaignAppLaunchRedirect": one campaign
 * header, no error body or content type, and a new map built on each getHeaders call.
 */
package campaign.tracking

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class CampaignLaunchRedirectEvent(private val campaign: String): ErrorResponse {
    override fun getErrorBody() = Optional.absent<String>()

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["campaign"] = campaign
        return headers
    }

    override fun getBody(): String {
        return "CampaignAppLaunchRedirect"
    }

    override fun getContentType() = Optional.absent<String>()
}
