/*
 * Describes a shop category navigation event as an ErrorResponse with fixed error body, body and
 * content type, and headers that carry the category name and its parent header.
 */
package analytics.navigation

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class CategoryParams(private val categoryName: String,
                     private val categoryHeader: String) : ErrorResponse {

    override fun getErrorBody(): Optional<String> {
        return Optional.of("category")
    }

    override fun getHeaders(): MutableMap<String, String> {

        var categoryHeader = hashMapOf<String, String>()

        categoryHeader["link.category"] = "Shop"
        categoryHeader["category.name"] = categoryName
        // With categoryHeader "Men" and categoryName "Shoes" this gives "Men,Shoes";
        // this.categoryHeader is needed because the local map shadows the constructor field.
        categoryHeader["category.combinedCategory"] = this.categoryHeader.plus(",").plus(categoryName)

        return categoryHeader
    }

    override fun getBody(): String? {
        return "Category"
    }

    override fun getContentType(): Optional<String>? {
        return Optional.of("Navigation")
    }

}
