/*
 * Gson model for one suggested phrase, with its text and an exact-match flag.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedPhrases(
    @field:SerializedName("exact_match") val exactMatch: Boolean,
    @field:SerializedName("phrase") val phrase: String?
) : Serializable
