/*
 * Shows review photos as a two-column grid of square, rounded, cropped thumbnails loaded from
 * their URLs, and reports a tap with that photo's review and stored photo index. The nested scroll
 * interop connection lets the grid scroll inside a View-based scrolling parent.
 */
package app.reviews.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.resources.StringResources
import coil.compose.AsyncImage
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

/**
 * The default callback ignores taps. The callback receives the item's photoIndex field, not its
 * grid position, so the two can differ.
 */
@Composable
fun photoGallery(
    photosWithReviews: List<PhotoWithReview>,
    modifier: Modifier = Modifier,
    onReviewSelected: (DTSSReview, photoPosition: Int) -> Unit = { _, _ -> },
) {
    // Lets the grid take part in nested scrolling with the hosting View
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // With a fixed count of two columns, five photos fill three rows and the last row holds one
    // cell.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier =
            modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
        contentPadding = PaddingValues(AppTheme.dimensions.medium16),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small8),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small8),
    ) {
        // The content description uses the one-based grid position, so the third cell (index 2) is
        // announced with 3. Setting fillMaxWidth before aspectRatio(1f) makes each cell as tall as
        // its column is wide. Clipping before clickable keeps the touch feedback inside the
        // rounded shape.
        itemsIndexed(photosWithReviews) { index, photoWithReview ->
            AsyncImage(
                model = photoWithReview.url,
                contentDescription = stringResource(StringResources.customer_image_accessibility, index + 1),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(AppTheme.dimensions.medium10))
                        .clickable { onReviewSelected(photoWithReview.review, photoWithReview.photoIndex) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
