/*
 * Describes the cacheable featured home landing response. Its headers come from the home pages
 * through HomepageTracker. Its body, error body and content type are fixed: content/featured,
 * homeLandingPage:featured and homeLandingPage.
 */
package content.landing

import app.analytics.event.CacheableResponse
import app.resources.HomepageTracker
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.google.common.base.Optional

internal class HomeLandingContent(
    private val homePages: List<Homepage>
) : CacheableResponse {

    /**
     * Starts as false and no code in this class assigns it, so isValid always returns false.
     */
    private var enabled: Boolean = false

    override fun getHeaders(): Map<String, Any> =
        HomepageTracker(homePages).toAnalyticsMap()

    override fun isValid(): Boolean =
        enabled

    override fun getBody(): String =
        FEATURED_PATH

    override fun getErrorBody(): Optional<String> =
        Optional.of("$HOME_LANDING_PAGE_CONTENT_TYPE:$FEATURED_PAGE")

    override fun getContentType(): Optional<String> =
        Optional.of(HOME_LANDING_PAGE_CONTENT_TYPE)

    companion object {
        const val HOME_LANDING_PAGE_CONTENT_TYPE = "homeLandingPage"
        const val FEATURED_PAGE = "featured"
        const val FEATURED_PATH = "content/featured"
    }
}
