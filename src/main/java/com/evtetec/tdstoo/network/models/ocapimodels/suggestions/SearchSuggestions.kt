/*
 * Gson model for a search-suggestion payload: the query text plus optional category and product
 * suggestion groups.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.suggestions

import com.google.gson.annotations.SerializedName

data class SearchSuggestions(
    @SerializedName("query")
    val query: String?,
    @SerializedName("category_suggestions")
    val categoriesSuggestions: CategorySuggestion?,
    @SerializedName("product_suggestions")
    val productSuggestion: ProductSuggestion?
) {
    /**
     * Checks only that the product group is non-null, not what it contains.
     */
    fun hasProductSuggestion() = productSuggestion != null
}
