/*
 * Describes the cacheable current promotions response. It sends no analytics headers. Its body is
 * content/currentpromotions, its error body is promotions and its content type is sectionPage.
 */
package content.landing

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

internal class PromotionsContent : CacheableResponse {

    override fun getHeaders(): Map<String, Any> = HashMap()

    override fun getBody(): String =
        CONTENT_PATH

    override fun getErrorBody(): Optional<String> =
        Optional.of(CONTENT_TYPE_PROMOTIONS)

    override fun getContentType(): Optional<String> =
        Optional.of(CONTENT_TYPE_SECTION)

    companion object {
        const val CONTENT_TYPE_PROMOTIONS = "promotions"
        const val CONTENT_TYPE_SECTION = "sectionPage"
        private const val CONTENT_PATH = "content/currentpromotions"
    }
}
