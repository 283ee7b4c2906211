/*
 * Renders a review summary row. When a rating is present, it shows a formatted score, a star bar
 * and a pluralized rating count, grouped as one accessibility node. A button follows, pushed to
 * the row's end. The helper composables pick text size and spacing based on whether
 * DeviceUtils2.isTablet() reports a tablet, so they can only be called during composition.
 */
package reviews.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.ui.interaction.DeviceUtils2
import app.resources.StringRes
import app.resources.StringResources
import java.util.Locale

@Composable
fun RatingAndCountRow(
    modifier: Modifier = Modifier,
    count: Int, rating: Float?,
    onClick: () -> Unit = {},
) {
    // The count is passed twice: once to select the plural form and once as the format argument.
    // For example, 1 selects the singular string and 12 selects the plural string filled with 12.
    val countText =
        pluralStringResource(StringRes.rating_value, count, count)

    // This is computed even when rating is null, but it is only read inside the rating branch,
    // where it becomes part of the spoken label.
    val reviewsLabel = pluralStringResource(StringRes.review_value, count, count)

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no rating, the whole score block is skipped and only the spacer and button are laid
        // out.
        if (rating != null) {
            // Locale.US fixes the decimal separator to a dot with one fraction digit, whatever the
            // device locale. So 4.0f shows as 4.0 and 3.46f as 3.5.
            val ratingText = String.format(
                Locale.US,
                "%.1f",
                rating
            )

            val composedAccessibilityLabel = stringResource(
                StringResources.reviews_rating_accessibility,
                reviewsLabel,
                ratingText
            )
            // Group rating value and stars into a single accessibility item
            Row(
                modifier = Modifier.clearAndSetSemantics {
                    // This replaces the semantics of the score text, stars and count below it, so
                    // a screen reader announces this one label instead of each child separately.
                    contentDescription = composedAccessibilityLabel
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ratingText,
                    fontSize = AppTheme.dimensions.textSize40,
                    style = AppTheme.typography.inspireTWDCRoman
                )
                // Tablets get the smaller small4 gap and other devices the medium16 gap.
                Spacer(modifier = Modifier.width(getRatingSpacing()))

                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small2),
                    horizontalAlignment = Alignment.Start
                ) {
                    StoreRatingBar(rating = rating, starSize = AppTheme.dimensions.medium20)

                    Text(
                        text = countText, fontSize = AppTheme.dimensions.textSize14,
                        style = AppTheme.typography.inspireTWDCRoman
                    )
                }
            }
        }

        // The weighted spacer absorbs all leftover width, which keeps the button at the row's end
        // whether or not the rating block is shown.
        Spacer(modifier = Modifier.weight(1f))

        // Vertical padding reuses the default button top padding, while horizontal padding comes
        // from the theme's medium16.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.blueEnd
            ),
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimensions.medium16,
                vertical = ButtonDefaults.ContentPadding.calculateTopPadding()
            ),
            content = {
                RatingAndCountRowSingletons.writeReviewButtonContent.invoke(this)
            }
        )
    }
}

@Composable
fun buttonTextFontSize(): TextUnit {
    // Public entry point that only forwards to the private tablet-aware size lookup.
    return getButtonTextFontSize()
}

@Composable
private fun getButtonTextFontSize(): TextUnit {
    val isTablet = DeviceUtils2.isTablet()

    // Returns textSize12 on tablets and textSize14 otherwise.
    return if (isTablet) {
        AppTheme.dimensions.textSize12
    } else {
        AppTheme.dimensions.textSize14
    }
}

@Composable
private fun getRatingSpacing(): Dp {
    val isTablet = DeviceUtils2.isTablet()
    return if (isTablet) {
        AppTheme.dimensions.small4
    } else {
        AppTheme.dimensions.medium16
    }
}
