/*
 * Describes a tap on a shop content module as an ErrorResponse with fixed error body, body and
 * content type, and headers naming the module under a trending prefix.
 */
package analytics.navigation

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class ShopContentModuleParams(private val shopItemTitle: String) : ErrorResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("category")
    }

    override fun getHeaders(): MutableMap<String, String> {

        var categoryHeader = hashMapOf<String, String>()

        categoryHeader["link.category"] = "Shop"
        // A title "Sneakers" is sent as "trending/Sneakers".
        categoryHeader["category.contentModule"] = "trending/".plus(shopItemTitle)

        return categoryHeader
    }

    override fun getBody(): String? {
        return "Shop Content Module"
    }

    override fun getContentType(): Optional<String>? {
        return Optional.of("Navigation")
    }

}
