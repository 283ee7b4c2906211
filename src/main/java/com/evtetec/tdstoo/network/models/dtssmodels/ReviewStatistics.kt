/*
 * Holds review statistics read by Gson from JSON keys into Kotlin properties; secondary averages
 * sit in a name-keyed map, with a separate list for their order.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys can leave values such as zero reviews and a rating
 * range of 5.
 */
data class ReviewStatistics (
    @SerializedName("TotalReviewCount") val totalReviewCount: Int = 0,
    @SerializedName("RatingDistribution") val ratingDistribution: List<RatingDistribution> = emptyList(),
    @SerializedName("AverageOverallRating") val averageOverallRating: Float? = null,
    @SerializedName("OverallRatingRange") val overallRatingRange: Int = 5,
    @SerializedName("SecondaryRatingsAveragesOrder") val secondaryRatingsAveragesOrder: List<String>? = null,
    @SerializedName("SecondaryRatingsAverages") val secondaryRatingsAverages: Map<String, SecondaryRatingAverage>? = null
)
