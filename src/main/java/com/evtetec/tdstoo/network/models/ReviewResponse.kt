/*
 * Maps a paginated review search response from Gson using capitalised JSON keys; every property
 * has a default, so a missing key leaves zero, false, an empty list or null.
 */
package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import com.evtetec.tdstoo.network.models.dtssmodels.Includes
import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("HasErrors")
    val hasErrors: Boolean = false,
    @SerializedName("Offset")
    val offset: Int = 0,
    @SerializedName("TotalResults")
    val totalResults: Int = 0,
    @SerializedName("Results")
    val results: List<DTSSReview> = listOf(),
    @SerializedName("Limit")
    val limit: Int = 0,
    @SerializedName("Includes")
    val includes: Includes? = null
)
