/*
 * One rating value with its count; absent keys default to zero.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class RatingDistribution(
    @SerializedName("RatingValue") val ratingValue: Int = 0,
    @SerializedName("Count") val count: Int = 0
)
