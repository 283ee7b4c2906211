/*
 * Shows the reviews block of the product detail page, choosing between a rated layout and a
 * write-the-first-review layout from averageRating and reviewCount. ReviewsSection works out that
 * state, the formatted rating and one spoken description, then passes them to two private row
 * composables. The whole column is a single clickable button marked as a heading, and each child
 * Text clears its own semantics, so a screen reader announces only the combined description. A tap
 * reports which section to open through onClick.
 */
package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.fragments.args.ProductDetailSection
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import reviews.badge.StoreRatingBar
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Reviews component for Product Detail Page.
 * Two mutually exclusive states:
 * - No reviews: title row + "Write a review first" text.
 * - Has reviews: title row (with average rating) + rating row with "Read reviews".
 *
 * @param productDetail Product detail from API (averageRating and reviewCount determine state).
 * @param onClick Called with [ProductDetailSection.PRODUCT_REVIEW] when there are reviews or
 *   [ProductDetailSection.WRITE_REVIEW] otherwise.
 */
@Composable
fun ReviewsSection(
    productDetail: OcApiProductDetail,
    onClick: ((ProductDetailSection) -> Unit)? = null
) {
    val rating = productDetail.averageRating
    val reviewCount = productDetail.reviewCount
    // A rating with a null or zero count still falls into the write-a-review state, so
    // ReviewsContentRow never receives a missing count.
    val hasReviews = rating != null && reviewCount != null && reviewCount > 0
    val ratingString = if (hasReviews) {
        // The "0.0" pattern always keeps one decimal and HALF_UP rounds ties upward: 4.25 gives
        // "4.3" and 4 gives "4.0". The decimal separator follows the default locale.
        DecimalFormat("0.0").apply { roundingMode = RoundingMode.HALF_UP }.format(rating)
    } else {
        null
    }
    // The trailing ". " separates the title from the sentence that follows it when the description
    // is read aloud.
    val title = stringResource(R.string.reviews_section_title) + ". "
    val fullContentDescription = when {
        // These null checks repeat what hasReviews already guarantees, so the compiler can
        // smart-cast reviewCount to Int. With 3 reviews and "4.3", the plural form is chosen by 3,
        // and both values fill the format arguments.
        hasReviews && reviewCount != null && ratingString != null ->
            title + pluralStringResource(R.plurals.reviews_with_average_rating, reviewCount, reviewCount, ratingString)

        else -> title + stringResource(R.string.write_a_review_first)
    }
    // Padding comes before clickable, so the touch and ripple area sits inside the horizontal
    // inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.medium16)
            .clickable(
                onClickLabel = stringResource(if (hasReviews) R.string.read_reviews else R.string.write_a_review_first_label)
            ) {
                // With a null onClick the tap does nothing, but the semantics still announce a
                // button.
                onClick?.invoke(
                    if (hasReviews) ProductDetailSection.PRODUCT_REVIEW else ProductDetailSection.WRITE_REVIEW
                )
            }
            .semantics { contentDescription = fullContentDescription; role = Role.Button; heading() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ratingString is null in the no-review state, so the title row then shows only the title.
        ReviewsTitleRow(hasReviews = hasReviews, ratingString = ratingString)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        if (hasReviews && rating != null) {
            // The !! cannot throw because hasReviews checked reviewCount. The rating check is
            // repeated only to smart-cast it to Float.
            ReviewsContentRow(rating = rating, reviewCount = reviewCount!!)
        } else {
            // Semantics are cleared so this text is not read a second time after the column's
            // description.
            Text(
                modifier = Modifier.clearAndSetSemantics { },
                text = stringResource(R.string.write_a_review_first),
                color = AppTheme.colors.blueEnd,
                fontSize = AppTheme.dimensions.textSize14,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}

/**
 * Title row: the upper-cased section title fills the free width, and the formatted rating follows
 * only when one exists.
 */
@Composable
private fun ReviewsTitleRow(hasReviews: Boolean, ratingString: String?) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the title take the leftover width, which pushes the rating text to the
        // row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .clearAndSetSemantics {  },
            text = stringResource(R.string.reviews_section_title).uppercase(),
            color = AppTheme.colors.drawerHeaderTitleColor,
            fontSize = AppTheme.dimensions.textSize12,
            lineHeight = AppTheme.dimensions.textSize16,
            style = AppTheme.typography.inspireTWDCHeavy,
            letterSpacing = AppTheme.dimensions.pdpTitleLetterSpacingSize,
            fontWeight = FontWeight.ExtraBold
        )
        if (hasReviews && ratingString != null) {

            Text(
                modifier = Modifier.clearAndSetSemantics { },
                text = ratingString,
                color = AppTheme.colors.drawerHeaderTitleColor,
                fontSize = AppTheme.dimensions.textSize20,
                lineHeight = AppTheme.dimensions.textSize24,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}

/**
 * Rated state: a "Read reviews" label on the left and a star bar with the count on the right, all
 * silent to accessibility.
 */
@Composable
private fun ReviewsContentRow(rating: Float, reviewCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .clearAndSetSemantics { },
            text = stringResource(R.string.read_reviews),
            color = AppTheme.colors.blueEnd,
            fontSize = AppTheme.dimensions.textSize14,
            lineHeight = AppTheme.dimensions.textSize20,
            style = AppTheme.typography.inspireTWDCMedium
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
        ) {
            // Receives the raw Float rather than the rounded string, so the stars show the
            // unrounded average.
            StoreRatingBar(
                rating = rating,
                starSize = AppTheme.dimensions.medium20,
                modifier = Modifier.clearAndSetSemantics { }
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
            // The count is wrapped in parentheses, so 12 reviews show as "(12)".
            Text(
                modifier = Modifier.clearAndSetSemantics { },
                text = "($reviewCount)",
                color = AppTheme.colors.darkBlue,
                fontSize = AppTheme.dimensions.textSize14,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}
