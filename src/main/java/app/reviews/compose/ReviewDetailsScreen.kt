/*
 * Shows one review as a vertically scrolling column: a swipeable photo pager built from each
 * photo's "normal" size URL, then the review body through ReviewItem with its own photos turned
 * off. Photos with no "normal" entry are dropped, so pager indexes count only the usable URLs.
 * Votes go straight to onVote. The feedback state is fetched from feedbackStateProvider on every
 * recomposition, using the review id (an empty string when the id is null) and its positive and
 * negative totals. The gallery is built only when at least one URL exists, and its page dots
 * appear only when there are two or more.
 */
package app.reviews.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.resources.StringResources
import coil.compose.AsyncImage
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import reviews.badge.ReviewItem
import androidx.compose.ui.graphics.Color
import kotlin.ranges.coerceIn

/**
 * Review details with a photo carousel and the complete review content.
 */
@Composable
fun ReviewDetailsScreen(
    modifier: Modifier = Modifier,
    review: DTSSReview,
    initialIndex: Int = 0,
    onVote: (String, FeedbackType, Vote, Int, Int) -> Unit = { _, _, _, _, _ -> },
    feedbackStateProvider: (reviewId: String, positiveCount: Int, negativeCount: Int) -> ReviewFeedbackUIState = { _, _, _ ->
        ReviewFeedbackUIState(
            "",
            0,
            0,
            false,
            Vote.None
        )
    },
) {
    // Collect all image URLs from the review
    val images = review.photos.mapNotNull { photo ->
        photo.sizes["normal"]?.url
    }
    
    // The scroll state is remembered so the column keeps its position across recompositions.
    val scrollState = rememberScrollState()
    // This connection lets the scrolling column pass nested scroll deltas to and from an enclosing
    // View-based scrolling parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .nestedScroll(nestedScrollConnection)
    ) {
        // Photo carousel at the top
        if (images.isNotEmpty()) {
            // The gallery must only get a non-empty list, because it clamps with coerceIn(0,
            // images.size - 1), which throws when the list is empty. For example, with 3 images an
            // initialIndex of 5 opens page 2, and -1 opens page 0.
            ReviewImageGallery(
                images = images,
                initialIndex = initialIndex
            )
            
            // The spacer sits inside the same branch so there is no gap above the review when it
            // has no photos.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
        }
        
        // Review content below the photos
        ReviewItem(
            review = review,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.medium16),
            showPhotos = false,
            onFeedback = onVote,
            feedbackState = feedbackStateProvider(
                review.id ?: "",
                review.totalPositiveFeedbackCount,
                review.totalNegativeFeedbackCount
            )
        )
    }
}

/**
 * Shows a swipeable photo gallery with pagination dots and accessibility support.
 *
 * @param images List of image URLs to display
 * @param initialIndex The index of the image to show initially
 * @param modifier Modifier to apply to the carousel container
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ReviewImageGallery(
    images: List<String>,
    initialIndex: Int,
    modifier: Modifier = Modifier
) {
    // Pager state for horizontal swipeable carousel
    val pagerState = rememberPagerState(
        initialPage = initialIndex.coerceIn(0, images.size - 1),
        pageCount = { images.size }
    )

    // The pager is placed above the optional row of dots, and the caller's modifier applies to
    // both.
    Column(
        modifier = modifier
    ) {
        // Photo carousel
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.large300)
        ) { page ->
            // Display each image
            val imageUrl = images[page]
            // The page number is made 1-based for the spoken label, so page 0 is announced as
            // image 1.
            val accessibilityText = stringResource(
                StringResources.details_image_accessibility,
                page + 1
            )

            // The description is null here because the semantics modifier below supplies the only
            // label.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clearAndSetSemantics {
                        // clearAndSetSemantics replaces any semantics from the image content, so
                        // accessibility services hear only this per-page text.
                        contentDescription = accessibilityText
                    },
                contentScale = ContentScale.Crop
            )
        }

        // Only show dots if there are multiple images
        if (images.size > 1) {
            // Pagination dots
            Row(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.small8)
            ) {
                // One dot is drawn per image. The active dot is found by comparing against
                // pagerState.currentPage, so it moves when the page changes: with 3 images on page
                // 1, the middle dot is blue. Each canvas is 8 dp square with 2 dp of horizontal
                // padding, which leaves a 4 by 8 dp drawing area. drawCircle's default radius is
                // half the smaller side, so each dot is 4 dp across.
                repeat(images.size) { iteration ->
                    val isActive = pagerState.currentPage == iteration
                    
                    // Indicator
                    Canvas(
                        modifier = Modifier
                            .size(AppTheme.dimensions.small8)
                            .padding(horizontal = AppTheme.dimensions.small2),
                        onDraw = {
                            drawCircle(
                                color = if (isActive) Color.Blue else Color.DarkGray
                            )
                        }
                    )
                }
            }
        }
    }
}
