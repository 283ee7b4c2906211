/*
 * Builds query URLs for a remote reviews service and passes them to ApiAdapter, both for fetching
 * reviews and for submitting feedback. The base URL and pass key come from
 * EnvironmentConfiguration, with the key read once when the repository is created. fetchReviews
 * takes a complete URL, such as one built by buildReviewsUrl.
 */
package com.evtetec.tdstoo.repository.review

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.ApiAdapter
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewResponse
import com.evtetec.tdstoo.network.models.Vote
import app.review.ReviewSortOrder
import java.util.Locale
import rx.Completable
import rx.Observable

class ReviewRepository(
    private val apiAdapter: ApiAdapter,
    private val environmentConfiguration: EnvironmentConfiguration
) {
    /**
     * Captured at construction and reused by both URL builders.
     */
    private val passKey = environmentConfiguration.reviewsPassKey()

    fun fetchReviews(url: String): Observable<ReviewResponse> =
        apiAdapter.getReviews(url)

    fun buildReviewsUrl(
        stats: Int,
        productId: String,
        reviewsSortBy: ReviewSortOrder,
        includeProducts: Boolean
    ): String {
        val codes = "DisplayCode=1928_3_0"
        val limit = "Limit=100"
        val includeAdditionalProducts = if (includeProducts) "&include=products" else ""
        
        // Locale.ENGLISH keeps the formatting independent of the device locale.
        var baseUrl = String.format(
            Locale.ENGLISH,
            "%sdata/reviews.json?ApiVersion=5.4&PassKey=%s&Filter=ProductId:eq:%s&Stats=%s",
            environmentConfiguration.reviewsBaseUrl(), passKey, productId, "Reviews", stats,
        )

        // A sort order not listed here adds no Sort parameter.
        when (reviewsSortBy) {
          ReviewSortOrder.DATE_NEWEST -> baseUrl += "&Sort=SubmissionTime:desc"
          ReviewSortOrder.DATE_OLDEST -> baseUrl += "&Sort=SubmissionTime:asc"
          ReviewSortOrder.RATING_HIGHEST -> baseUrl += "&Sort=Rating:desc"
          ReviewSortOrder.RATING_LOWEST -> baseUrl += "&Sort=Rating:asc"
          ReviewSortOrder.MOST_HELPFUL -> baseUrl += "&Sort=TotalPositiveFeedbackCount:desc"
          else -> {}
        }
        
        // Fixed parameters go last. Example: RATING_LOWEST with includeProducts true ends the URL
        // with &Sort=Rating:asc, then the display code, &Limit=100 and &include=products.
        baseUrl += "&$codes&$limit$includeAdditionalProducts"
        
        return baseUrl
    }

    fun submitFeedback(
        contentId: String,
        feedbackType: FeedbackType,
        vote: Vote
    ): Completable {
        val baseUrl = String.format(
            Locale.ENGLISH,
            "%sdata/submitfeedback.json?ApiVersion=5.4&PassKey=%s&contenttype=review&contentId=%s&feedbackType=%s",
            environmentConfiguration.reviewsBaseUrl(), passKey, contentId, feedbackType
        )
        
        // Vote.None leaves out the vote parameter; other votes are added in their string form, as
        // the feedback type is above.
        val urlWithVote = if (vote != Vote.None) {
            "$baseUrl&vote=$vote"
        } else {
            baseUrl
        }
        
        // Only completion or error reaches the caller; the response body is discarded.
        return apiAdapter.submitFeedback(urlWithVote).toCompletable()
    }
}
