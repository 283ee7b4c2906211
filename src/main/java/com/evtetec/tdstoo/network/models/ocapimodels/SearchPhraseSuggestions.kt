/*
 * Gson model for search suggestions, holding nullable lists of suggested phrases and suggested
 * terms under their JSON keys.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchPhraseSuggestions(
    @field:SerializedName("suggested_phrases") val suggestedPhrases: List<SuggestedPhrases>?,
    @field:SerializedName("suggested_terms") val suggestedTerms: List<SuggestedTerms>?
) : Serializable
