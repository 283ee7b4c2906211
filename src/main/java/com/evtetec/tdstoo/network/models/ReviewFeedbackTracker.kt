/*
 * Records a review's thumbs counts plus the user's vote and report state.
 */
package com.evtetec.tdstoo.network.models

data class ReviewFeedbackTracker(
  val reviewId: String,
  val timestamp: Long,
  val thumbsUpCount: Int,
  val thumbsDownCount: Int,
  val userThumbsVote: Vote = Vote.None,
  val hasReported: Boolean = false
)
