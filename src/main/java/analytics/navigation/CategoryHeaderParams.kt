/*
 * Describes a shop category-header navigation event as an ErrorResponse with a fixed error body,
 * body and content type, and headers that set the link category to Shop and carry the given header
 * text.
 */
package analytics.navigation

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class CategoryHeaderParams(private val categoryHeader: String) : ErrorResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("category")
    }

    override fun getHeaders(): MutableMap<String, String> {

        // Each call builds a new map, so changes a caller makes to it don't carry into later
        // calls.
        var categoryHeaderBase = hashMapOf<String, String>()

        categoryHeaderBase["link.category"] = "Shop"
        categoryHeaderBase["category.header"] = categoryHeader

        return categoryHeaderBase
    }

    override fun getBody(): String? {
        return "shopHeader"
    }

    override fun getContentType(): Optional<String>? {
        return Optional.of("Navigation")
    }

}
