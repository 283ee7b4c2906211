/*
 * Builds a fixed page event for the caldatra page. Body, error body and content type are
 * constants, and the only header carries a value derived from the user profile.
 */
package caldatra

import analytics.ProductTracking
import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class QueueItPageEvent(
    private val userProfile: UserProfile,
) : CacheableResponse {

    override fun getHeaders(): Map<String, String> {
        // The single header maps guest.swid to ProductTracking.loggedInSwid for the profile, and
        // that value is computed again on every getHeaders call.
        val headerMap =
            mutableMapOf(
                Pair(ENTRY_POINT_HEADER, ProductTracking.loggedInSwid(userProfile)),
            )
        return headerMap
    }

    override fun getErrorBody(): Optional<String?> = Optional.of("caldaTra")

    /**
     * Built from PAGE, this is "dshop/sd/us/en/caldatra".
     */
    override fun getBody(): String = "dshop/sd/us/en/$PAGE"

    override fun getContentType(): Optional<String?> = Optional.of("caldaTra")

    companion object {
        private const val ENTRY_POINT_HEADER = "guest.swid"
        private const val PAGE = "caldatra"
    }
}
