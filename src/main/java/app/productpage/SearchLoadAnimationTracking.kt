/*
 * Describes a search load animation event. Unlike the product events it sends no guest id or
 * product data, only a page variant built from the search id and the asset id.
 */
package app.productpage

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class SearchLoadAnimationTracking(private val searchId: String, private val assetId: String) : ErrorResponse {
    override fun getBody(): String? {
        return "LoadAnimation"
    }

    override fun getContentType(): Optional<String> {
        return Optional.of("productDetailPage")
    }

    override fun getErrorBody(): Optional<String> {
        return Optional.of("searchResult")
    }

    override fun getHeaders(): MutableMap<String, String?> {
        // headers used for tracking
        val headers: MutableMap<String, String?> = mutableMapOf()
        // The two ids are joined with a colon; an empty id leaves its side of the colon blank.
        headers["page.variant"] = "$searchId:$assetId"
        return headers
    }
}
