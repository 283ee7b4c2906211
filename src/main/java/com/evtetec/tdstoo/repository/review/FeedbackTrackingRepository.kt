/*
 * Keeps per-review vote and report state on the device as one JSON list in SharedPreferences,
 * parsed with Gson on each read. recordVote rewrites the entry for one review, and
 * getFeedbackUIState combines the stored entry with counts supplied by the caller so that shown
 * totals do not fall below what was last stored. Each public call reparses the whole list, several
 * times in getFeedbackUIState.
 */
package com.evtetec.tdstoo.repository.review

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evtetec.tdstoo.network.models.ReviewFeedbackTracker
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.Vote
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FeedbackTrackingRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {
    /**
     * Returns a Pair of (merged thumbsUp, merged thumbsDown) counts,
     * taking the larger of the stored and the given count for each.
     */
    private fun mergeVoteCounts(reviewId: String, thumbsUp: Int, thumbsDown: Int): Pair<Int, Int> {
        // Example: stored (7, 2) and given (5, 4) give (7, 4); with no stored entry the given pair
        // comes back unchanged.
        val tracker = findTracker(reviewId)
        return if (tracker != null) {
            Pair(
                Math.max(tracker.thumbsUpCount, thumbsUp),
                Math.max(tracker.thumbsDownCount, thumbsDown)
            )
        } else {
            Pair(thumbsUp, thumbsDown)
        }
    }

    private fun findTracker(reviewId: String): ReviewFeedbackTracker? =
        getTrackedFeedback().find { it.reviewId == reviewId }

    private fun getTrackedFeedback(): List<ReviewFeedbackTracker> {
        // A missing key reads as an empty JSON array.
        val json = sharedPreferences.getString(REVIEW_FEEDBACK_TRACKING, "[]") ?: "[]"
        val type = object : TypeToken<List<ReviewFeedbackTracker>>() {}.type
        return try {
            // Unreadable JSON or a null parse result yields an empty list, so the next saveVote
            // writes a list holding only its own entry.
            gson.fromJson<List<ReviewFeedbackTracker>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun hasReported(reviewId: String): Boolean =
        findTracker(reviewId)?.hasReported == true

    private fun hasUserVoted(reviewId: String): Boolean {
        val tracker = findTracker(reviewId)
        // An entry that only records a report keeps Vote.None here and so does not count as voted.
        return tracker != null && tracker.userThumbsVote != Vote.None
    }

    /**
     * Records a user's vote. Vote.None marks the review as reported.
     */
    private fun saveVote(reviewId: String, vote: Vote, thumbsUp: Int, thumbsDown: Int) {
        val trackedFeedback = getTrackedFeedback().toMutableList()
        // Taken before the removal below, so the previous counts, vote and report flag can be
        // carried into the new entry.
        val existing = findTracker(reviewId)

        // Remove existing entry for this review
        trackedFeedback.removeAll { it.reviewId == reviewId }

        // Increment vote counts
        val newUpCount = when (vote) {
            // A new vote adds one to the caller's count, not the stored one; the other count keeps
            // the larger of stored and given. Example: vote Negative with given (3, 1) and stored
            // (5, 1) saves up 5 and down 2.
            Vote.Positive -> thumbsUp + 1
            else -> Math.max(existing?.thumbsUpCount ?: thumbsUp, thumbsUp)
        }
        val newDownCount = when (vote) {
            Vote.Negative -> thumbsDown + 1
            else -> Math.max(existing?.thumbsDownCount ?: thumbsDown, thumbsDown)
        }

        // Determine user vote
        val userVote = when (vote) {
            Vote.Positive, Vote.Negative -> vote
            // A report keeps any earlier thumbs vote instead of clearing it.
            Vote.None -> existing?.userThumbsVote ?: Vote.None
        }

        val reported = when (vote) {
            Vote.None -> true // Vote.None records a report
            else -> existing?.hasReported ?: false
        }

        // The replacement goes to the end of the list with a fresh timestamp, leaving at most one
        // entry per review id.
        trackedFeedback.add(
            ReviewFeedbackTracker(
                reviewId = reviewId,
                timestamp = System.currentTimeMillis(),
                thumbsUpCount = newUpCount,
                thumbsDownCount = newDownCount,
                userThumbsVote = userVote,
                hasReported = reported
            )
        )

        val json = gson.toJson(trackedFeedback)
        // The core-ktx edit helper applies the change asynchronously by default.
        sharedPreferences.edit {
            putString(REVIEW_FEEDBACK_TRACKING, json)
        }
    }

    fun getFeedbackUIState(
        reviewId: String,
        thumbsUp: Int,
        thumbsDown: Int
    ): ReviewFeedbackUIState {
        // Counts come from the merge; vote and report flags come from the stored entry, or
        // Vote.None and false when there is none.
        val (mergedUp, mergedDown) = mergeVoteCounts(reviewId, thumbsUp, thumbsDown)
        val tracker = findTracker(reviewId)
        return ReviewFeedbackUIState(
            reviewId = reviewId,
            thumbsUpCount = mergedUp,
            thumbsDownCount = mergedDown,
            hasUserVotedThumbs = hasUserVoted(reviewId),
            userThumbsVote = tracker?.userThumbsVote ?: Vote.None,
            hasUserReported = hasReported(reviewId)
        )
    }

    /**
     * Public entry point; it returns nothing and writes the whole list back on each call.
     */
    fun recordVote(reviewId: String, vote: Vote, thumbsUp: Int, thumbsDown: Int) {
        saveVote(reviewId, vote, thumbsUp, thumbsDown)
    }

    companion object {
        private const val REVIEW_FEEDBACK_TRACKING = "review_feedback_tracking"
    }
}
