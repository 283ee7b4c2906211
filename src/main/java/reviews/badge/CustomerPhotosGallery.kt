/*
 * Shows customer photos as an optional clickable header followed by a horizontal, lazily built row
 * of square thumbnails. The gallery passes each URL and its zero-based position to the private
 * item composable, which loads the image asynchronously and sends taps back as
 * onPhotoIndexed(index, url). Accessibility depends on the header: when it is shown, only the
 * header is announced and the photo row is hidden; otherwise each thumbnail is announced by its
 * position.
 */
package reviews.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.StringResources

/**
 * Customer photo item: a rounded, bordered, clickable thumbnail
 * described for accessibility by its position in the gallery.
 */
@Composable
private fun customerPhotoItem(
    photoUrl: String,
    index: Int,
    onClick: () -> Unit
) {
    // Positions are announced starting at one, so index 0 is read as photo 1.
    val description = stringResource(StringResources.customer_image_accessibility, index + 1)

    // Clipping comes before the border, background and click handling, so all three follow the
    // rounded corners; the dark gray background fills any area the image has not drawn.
    Box(
        modifier = Modifier
            .size(AppTheme.dimensions.large70)
            .clip(RoundedCornerShape(AppTheme.dimensions.small8))
            .border(
                AppTheme.dimensions.small1,
                Color.DarkGray,
                RoundedCornerShape(AppTheme.dimensions.small8)
            )
            .background(Color.DarkGray)
            .clickable(role = Role.Image, onClick = onClick)
            .semantics {
                // The box carries the announced description because the image inside has none.
                contentDescription = description
            }
    ) {
        // A null description stops the image from being read twice; Crop scales it to fill the
        // square and trims whatever overflows.
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Customer photos gallery: an optional clickable header followed by
 * a horizontal row of photos. [onPhotoIndexed] receives the index and
 * URL of a clicked photo, [onViewAllClick] is called on header clicks.
 */
@Composable
fun customerPhotosGallery(
    showHeader: Boolean = true,
    photoUrls: List<String>,
    onPhotoIndexed: (Int, String) -> Unit = { _, _ -> },
    onViewAllClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (showHeader) {
            // Merging descendants makes the label and the undescribed icon one clickable element
            // that calls onViewAllClick.
            Row(
                modifier = Modifier
                    .clickable(onClick = onViewAllClick)
                    .padding(bottom = AppTheme.dimensions.small8)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(StringResources.view_customer_photos),
                    color = AppTheme.colors.darkBlue,
                    fontSize = AppTheme.dimensions.textSize16,
                    style = AppTheme.typography.inspireTWDCRoman,
                )
                // Keeps a small fixed gap between the label and the icon.
                Spacer(modifier = Modifier.width(AppTheme.dimensions.small4))
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.medium18),
                    tint = AppTheme.colors.darkBlue
                )
            }

        }

        // With the header shown, thumbnails cannot be focused one by one and the header is the
        // only way in; without it, each thumbnail keeps its own description and click role.
        LazyRow(
            // Hides the photo row from accessibility when the header is shown.
            modifier = if (showHeader) Modifier.clearAndSetSemantics {} else Modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small8)
        ) {
            // An empty list draws no items. Each click passes the captured position and URL, so
            // tapping the third photo calls onPhotoIndexed(2, thatUrl).
            itemsIndexed(photoUrls) { index, photoUrl ->
                customerPhotoItem(photoUrl, index) { onPhotoIndexed(index, photoUrl) }
            }
        }
    }
}
