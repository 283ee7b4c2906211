/*
 * Renders a product's reviews as a Compose screen: a fixed rating-and-count row sits above a
 * lazily scrolled list made of a summary block and then one item and divider per review. Data
 * comes in through the response, rating and sort order, and user actions go back out through the
 * callback lambdas, so the screen keeps no review data of its own beyond scroll state. Each row's
 * feedback state is read from getFeedbackState during composition, and feedback clicks are
 * forwarded with that review's own positive and negative totals.
 */
package app.reviews.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.ReviewResponse
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSProduct
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import app.review.ReviewSortOrder
import reviews.badge.RatingAndCountRow
import reviews.badge.ReviewItem
import reviews.badge.ReviewsSummary
import androidx.compose.ui.graphics.Color

/**
 * The default getFeedbackState gives every row a blank state with zero counts and no vote, so
 * callers that omit it still render.
 */
@Composable
fun ReviewsScreen(
    modifier: Modifier = Modifier,
    response: ReviewResponse?,
    rating: Float?,
    currentSortBy: ReviewSortOrder,
    onSortByChanged: (ReviewSortOrder) -> Unit,
    onRatingClick: () -> Unit = {},
    onReviewClick: (DTSSReview, Int) -> Unit = { _, _ -> },
    onFilterChanged: (List<PhotoWithReview>) -> Unit = {},
    onFeedbackClick: (String, FeedbackType, Vote, Int, Int) -> Unit = { _, _, _, _, _ -> },
    getFeedbackState: (String, Int, Int) -> ReviewFeedbackUIState = { _, _, _ ->
        ReviewFeedbackUIState("", 0, 0, false, Vote.None)
    },
) {
    // Remembered so the scroll position survives recomposition when the response or sort order
    // changes.
    val lazyListState = rememberLazyListState()
    // Lets the lazy list pass its scroll through nested scrolling to a View-based parent that
    // hosts this composable.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimensions.large30),
    ) {
        // With a null response only the padded, empty column is drawn.
        response?.let {
            // Statistics come from the product keyed by the first id in productsOrder; with no ids
            // or no products, product and its statistics stay null.
            val productId: String? = response.includes?.productsOrder?.firstOrNull()
            val product: DTSSProduct?
            product = response.includes?.products?.get(productId)
            // Placed outside the LazyColumn, so the rating row stays fixed while the reviews
            // scroll beneath it.
            RatingAndCountRow(
                count = response.totalResults,
                rating = rating,
                onClick = onRatingClick,
            )

            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .nestedScroll(nestedScrollConnection),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = AppTheme.dimensions.large30),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium16),
            ) {
                // The summary is the first lazy item, so it scrolls away with the reviews instead
                // of staying pinned.
                item {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
                        ReviewsSummary(
                            reviewCount = response.totalResults,
                            statistics = product?.reviewStatistics,
                            reviews = response.results,
                            currentSortBy = currentSortBy,
                            onSortByChanged = onSortByChanged,
                            onPhotosClicked = onFilterChanged,
                            onReviewSelected = onReviewClick,
                        )
                    }
                }

                item {
                }

                // A review without an id is looked up with an empty string.
                items(response.results) { review ->
                    val feedbackUIState =
                        getFeedbackState(
                            review.id ?: "",
                            review.totalPositiveFeedbackCount,
                            review.totalNegativeFeedbackCount,
                        )
                    ReviewItem(
                        review = review,
                        onPhotoClick = { reviewObj, i -> onReviewClick(reviewObj, i) },
                        onFeedback = { id, type, vote, _, _ ->
                            onFeedbackClick(id, type, vote, review.totalPositiveFeedbackCount, review.totalNegativeFeedbackCount)
                        },
                        feedbackState = feedbackUIState,
                    )
                    // Drawn after every review, so a divider also follows the last one.
                    HorizontalDivider(
                        thickness = AppTheme.dimensions.small1,
                        color = Color.DarkGray,
                    )
                }
            }
        }
    }
}
