/*
 * Models one review as Gson reads it from the JSON keys named in the annotations. Each ReviewPhoto
 * keeps its image variants in a map whose keys include NORMAL_SIZE and THUMBNAIL_SIZE.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

/**
 * Convenience constants for the photo size data in the [ReviewPhoto.sizes] map
 */
// default review image data in the map
const val NORMAL_SIZE = "normal"

// thumbnail review image data in the map
const val THUMBNAIL_SIZE = "thumbnail"

/**
 * Every parameter has a default, so absent keys give null strings, empty lists and maps, zero
 * counts and false flags, while ratingRange falls back to 5: a review with Rating 4 and no
 * RatingRange reads as 4 of 5. Badges and SecondaryRatings arrive as string-keyed maps rather than
 * lists.
 */
data class DTSSReview(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Rating")
    val rating: Int = 0,
    @SerializedName("ReviewText")
    val reviewText: String? = null,
    @SerializedName("UserNickname")
    val userNickname: String? = null,
    @SerializedName("SubmissionTime")
    val submissionTime: String? = null,
    @SerializedName("SubmissionId")
    val submissionId: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("LastModeratedTime")
    val lastModeratedTime: String? = null,
    @SerializedName("AuthorId")
    val authorId: String? = null,
    @SerializedName("RatingRange")
    val ratingRange: Int = 5,
    @SerializedName("Photos")
    val photos: List<ReviewPhoto> = emptyList(),
    @SerializedName("Badges")
    val badges: Map<String, Badge> = emptyMap(),
    @SerializedName("SecondaryRatings")
    val secondaryRatings: Map<String, SecondaryRatingAverage> = emptyMap(),
    @SerializedName("SecondaryRatingsOrder")
    val secondaryRatingsAveragesOrder: List<String> = emptyList(),
    @SerializedName("TotalFeedbackCount")
    val totalFeedbackCount: Int = 0,
    @SerializedName("TotalNegativeFeedbackCount")
    val totalNegativeFeedbackCount: Int = 0,
    @SerializedName("TotalPositiveFeedbackCount")
    val totalPositiveFeedbackCount: Int = 0,
    @SerializedName("IsSyndicated")
    val isSyndicated: Boolean = false,
    @SerializedName("SyndicationSource")
    val syndicationSource: SyndicationSource? = null,
    @SerializedName("IsRecommended")
    val isRecommended: Boolean = false
)
