/*
 * Delegates review loading to the repository in two steps: first build a page URL, then fetch
 * reviews from it.
 */
package app.reviews

import app.review.ReviewSortOrder
import com.evtetec.tdstoo.repository.review.ReviewRepository
import javax.inject.Inject
import rx.Observable

class ReviewsService @Inject constructor(private val reviewsRepository: ReviewRepository) {

    fun buildReviewsUrl(page: Int, productId: String, reviewsSortBy: ReviewSortOrder, sortAscending: Boolean) = reviewsRepository.buildReviewsUrl(page, productId, reviewsSortBy, sortAscending)

    /**
     * Items are untyped (Observable<*>), so callers must cast them themselves.
     */
    fun loadFromUrl(url: String): Observable<*> {
        return reviewsRepository.fetchReviews(url)
    }
}
