package com.evtetec.tdstoo.network.models

/**
 * UI state model for review feedback functionality
 */
data class ReviewFeedbackUIState(
    val reviewId: String,
    val thumbsUpCount: Int,
    val thumbsDownCount: Int,
    val hasUserVotedThumbs: Boolean,
    val userThumbsVote: Vote = Vote.None,
    val hasUserReported: Boolean = false,
)
