/*
 * Builds the cacheable analytics event for viewing the upgrade prompt page, with a fixed page
 * path, the GlobalNav category and the user's logged-in swid.
 */
package app.galmezo

import analytics.ProductTracking
import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class UpgradeScreenAnalytics(private val userProfile: UserProfile) : CacheableResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("upgradescreen")

    override fun getBody(): String = "dshop/sd/us/en/prompt/upgrade"

    override fun getContentType(): Optional<String> = Optional.of("upgradescreen")

    /**
     * The headers are rebuilt on each call from the current profile.
     */
    override fun getHeaders(): MutableMap<String, String?> = mutableMapOf(
            "guest.swid" to ProductTracking.loggedInSwid(userProfile),
            "link.category" to "GlobalNav")
}
