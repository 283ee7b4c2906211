/*
 * Builds the reviews summary column: an optional rating snapshot, a customer photo gallery when
 * any review photo has a thumbnail, and the review count with its sort control. Review photos are
 * flattened in the same order three times: thumbnail URLs for the gallery, the matching review and
 * photo index for taps, and full-size photos for the view-all callback.
 */
package reviews.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.review.ReviewSortOrder
import app.reviews.compose.PhotoWithReview
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import com.evtetec.tdstoo.network.models.dtssmodels.ReviewStatistics

@Composable
fun ReviewsSummary(
    modifier: Modifier = Modifier,
    reviewCount: Int,
    statistics: ReviewStatistics?,
    reviews: List<DTSSReview>? = emptyList(),
    currentSortBy: ReviewSortOrder,
    onSortByChanged: (ReviewSortOrder) -> Unit,
    onPhotosClicked: (List<PhotoWithReview>) -> Unit = { _ -> },
    onReviewSelected: (DTSSReview, Int) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When statistics are null the snapshot is skipped, but the spacer below is still drawn.
        if (statistics != null) {
            renderRatingSnapshot(statistics)
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))

        // Thumbnail URLs of all review photos
        @Suppress("ComplexCondition")
        val photoList =
            reviews?.flatMap { r ->
                r.photos.mapNotNull { photo -> photo.sizes["thumbnail"]?.url }
            } ?: emptyList()

        // A null or empty reviews list, or reviews whose photos lack a thumbnail, leave this list
        // empty, so the gallery is not shown.
        if (photoList.isNotEmpty()) {
            // Map thumbnails back to their parent reviews for callback
            val thumbToReview =
                reviews?.flatMap { r ->
                    r.photos.indices.mapNotNull { index -> if (r.photos[index].sizes["thumbnail"]?.url != null) Pair(r, index) else null }
                } ?: emptyList()

            // Full-size photos together with their reviews and photo index
            val allPhotosWithReview =
                reviews?.flatMap { r ->
                    r.photos.mapIndexedNotNull { index, photo ->
                        photo.sizes["normal"]?.url?.let { url -> PhotoWithReview(url, r, index) }
                    }
                } ?: emptyList()

            // Gallery positions line up with thumbToReview because both come from the same
            // traversal and skip the same photos. For example, if review A has photos [thumb,
            // none, thumb], the gallery shows two items and tapping position 1 reports (A, 2).
            customerPhotosGallery(
                photoUrls = photoList,
                onPhotoIndexed = { index, _ ->
                    if (index < thumbToReview.size) {
                        // The second value is the photo's index within its review, not its gallery
                        // position.
                        val (r, ti) = thumbToReview[index]
                        onReviewSelected(r, ti)
                    }
                },
                onViewAllClick = {
                    onPhotosClicked(allPhotosWithReview)
                },
            )
        }
        // The view-all list is built from "normal" sizes, so its length can differ from the
        // thumbnail count.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium20))

        // The sort control only reports the newly chosen order, and the caller passes the current
        // one back in.
        ReviewsCountAndSortRow(reviewCount, currentSortBy, onSortByChanged)
    }
}
