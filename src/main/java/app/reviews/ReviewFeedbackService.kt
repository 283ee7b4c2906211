/*
 * Forwards review feedback votes to the injected repository without adding logic.
 */
package app.reviews

import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.repository.review.ReviewRepository
import javax.inject.Inject

class ReviewFeedbackService @Inject constructor(private val reviewsRepository: ReviewRepository) {

    /**
     * The return type is inferred, so it matches whatever submitFeedback returns.
     */
    fun submitVote(contentId: String, feedbackType: FeedbackType, vote: Vote) =
        reviewsRepository.submitFeedback(contentId, feedbackType, vote)
}
