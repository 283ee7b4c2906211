/*
 * Holds one secondary rating average that Gson reads from JSON, with its value, range and end
 * labels all nullable.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a key missing from the response leaves that property null.
 */
data class SecondaryRatingAverage(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("DisplayType") val displayType: DisplayType? = null,
    @SerializedName("AverageRating") val averageRating: Float? = null,
    @SerializedName("ValueRange") val valueRange: Float? = null,
    @SerializedName("Value") val value: Float? = null,
    @SerializedName("MinLabel") val minLabel: String? = null,
    @SerializedName("MaxLabel") val maxLabel: String? = null
)
