/*
 * Describes a cacheable category landing page response. The headers come from the pages through
 * HomepageTracker. The body is the category content path followed by the category id, and the
 * error body and content type use the category page type.
 */
package content.landing

import app.analytics.event.CacheableResponse
import app.resources.HomepageTracker
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.google.common.base.Optional

internal class CategoryLandingContent(
    private val pages: List<Homepage>,
    private val categoryId: String
) : CacheableResponse {

    override fun getHeaders(): Map<String, Any> =
        HomepageTracker(pages).toAnalyticsMap()

    override fun getBody(): String =
        "$CATEGORY_CONTENT_PATH/$categoryId"

    override fun getErrorBody(): Optional<String> =
        Optional.of("$CATEGORY_PAGE_CONTENT_TYPE:$categoryId")

    override fun getContentType(): Optional<String> =
        Optional.of(CATEGORY_PAGE_CONTENT_TYPE)

    companion object {
        const val CATEGORY_PAGE_CONTENT_TYPE = "categoryLandingPage"
        // For example, category id 42 gives the body content/categoryLandingPage/42 and the error
        // body categoryLandingPage:42.
        const val CATEGORY_CONTENT_PATH = "content/$CATEGORY_PAGE_CONTENT_TYPE"
    }
}
