/*
 * Gson model pairing an original search term with a nullable list of Terms.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedTerms(
    @field:SerializedName("original_term") val originalTerm: String?,
    @field:SerializedName("terms") val terms: List<Terms>?
) : Serializable
