/*
 * Draws a five-icon rating row in which each icon is full, half or empty based on the rating. The
 * icon size and horizontal spacing can be set and default to theme dimensions.
 */
package reviews.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.resources.DrawableResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun StoreRatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    horizontalPadding: Dp = AppTheme.dimensions.small2,
    starSize: Dp = AppTheme.dimensions.medium16,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon i is full when the rating is at least i, and half when the rating is at least i −
        // 0.5.
        for (i in 1..5) {
            val filled = i <= rating
            // For a rating of 3.5, icons 1 to 3 are full, icon 4 is half and icon 5 is empty. A
            // rating of 3.4 gives three full icons and two empty ones, since it never reaches 3.5.
            val half = (i - 0.5f) <= rating

            val starDrawable = when {
                filled -> DrawableResources.ratings_mickey_blue
                half -> DrawableResources.ratings_mickey_half
                else -> DrawableResources.ratings_mickey_gray
            }

            // The padding comes after size, so the spacing is taken from inside starSize and each
            // icon slot stays starSize wide.
            Image(
                painter = painterResource(starDrawable),
                contentDescription = null,
                modifier = Modifier
                    .size(starSize)
                    .padding(horizontal = horizontalPadding),
            )
        }
    }
}
