/*
 * Gson model of a product-suggestion response: an optional list of products plus suggested phrases
 * and terms, with hasProducts telling whether any product came back.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.suggestions

import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedPhrases
import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedTerms
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductSuggestion(
        @SerializedName("products") val products: List<Product>?,
        @SerializedName("suggested_phrases") val suggestedPhrases: List<SuggestedPhrases>,
        @SerializedName("suggested_terms") val suggestedTerms: List<SuggestedTerms>
) : Serializable {

    data class Product(
            @SerializedName("product_id") val id: String?,
            @SerializedName("product_name") val name: String?,
            @SerializedName("price") val price: Float = 0f,
            @SerializedName("link") val link: String?,
            @SerializedName("currency") val currency: String?
    ) : Serializable

    /**
     * True only for a non-null list with at least one entry; null and empty both give false.
     */
    fun hasProducts(): Boolean = !products.isNullOrEmpty()
}
