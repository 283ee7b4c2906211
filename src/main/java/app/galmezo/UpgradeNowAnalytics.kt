/*
 * Builds the analytics event for the "UpgradeNow" action on the upgrade screen, with the GlobalNav
 * category and the logged-in swid.
 */
package app.galmezo

import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class UpgradeNowAnalytics(private val userProfile: UserProfile) : ErrorResponse {
    override fun getErrorBody(): Optional<String> = Optional.of("upgradescreen")

    override fun getBody(): String = "UpgradeNow"

    override fun getContentType(): Optional<String> = Optional.of("upgradescreen")

    /**
     * loggedInSwid is read on each call rather than cached in the object.
     */
    override fun getHeaders(): MutableMap<String, String?> = mutableMapOf(
            "guest.swid" to ProductTracking.loggedInSwid(userProfile),
            "link.category" to "GlobalNav")
}
