/*
 * Gson model of a search-suggestion response that carries matching categories, suggested phrases
 * and suggested terms, each mapped from its snake_case JSON key.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.suggestions

import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedPhrases
import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedTerms
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategorySuggestion(
        @SerializedName("categories") val categories: List<Category>,
        @SerializedName("suggested_phrases") val suggestedPhrases: List<SuggestedPhrases>,
        @SerializedName("suggested_terms") val suggestedTerms: List<SuggestedTerms>
) : Serializable {

    /**
     * Every field is nullable, so any of them can be absent. Category is Serializable so that Java
     * serialization of the outer object can also write its categories list.
     */
    data class Category(
            @SerializedName("id") val id: String?,
            @SerializedName("link") val link: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("parent_category_name") val parentCategoryName: String?
    ) : Serializable
}
