/*
 * Describes a shop franchise navigation event as an ErrorResponse with fixed error body, body and
 * content type, and headers that carry the franchise name and its parent header.
 */
package analytics.navigation

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class FranchiseParams(private val franchiseName: String,
                      private val categoryHeader: String) : ErrorResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("category")
    }

    override fun getHeaders(): MutableMap<String, String> {

        var categoryHeader = hashMapOf<String, String>()

        categoryHeader["link.category"] = "Shop"
        categoryHeader["category.franchise"] = franchiseName
        // With categoryHeader "Men" and franchiseName "Retro" this gives "Men,Retro";
        // this.categoryHeader is needed because the local map has the same name.
        categoryHeader["category.combinedCategory"] = this.categoryHeader.plus(",").plus(franchiseName)

        return categoryHeader
    }

    override fun getBody(): String? {
        return "shopFranchise"
    }

    override fun getContentType(): Optional<String>? {
        return Optional.of("Navigation")
    }

}
