/*
 * Builds a Compose card from one ReviewStatistics value: a title, five star rows from 5 down to 1,
 * then an average-rating title followed by the secondary averages handed to
 * SecondaryRatingsSection. Each star row looks up its own count in the rating distribution and
 * divides it by the total review count to get the bar fill. Each row's visible text is also merged
 * into one accessibility description.
 */
package reviews.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.ReviewStatistics
import resources.R

@Composable
/**
 * Renders the Rating Snapshot card shown on the Reviews screen.
 *
 * Layout:
 * - Header: "Rating Snapshot" using the same style as the "Average Rating" header.
 * - Star distribution rows from 5 to 1, each with a label, a [GradientProgressBar] and the count.
 * - Each row is accessibility-labeled with the star label and its count.
 * - Header: "Average Rating" followed by the secondary ratings averages.
 *
 * @param reviewStats Review statistics containing [ReviewStatistics.totalReviewCount],
 *  [ReviewStatistics.ratingDistribution] entries with `ratingValue` and `count`, and the secondary averages.
 */
fun renderRatingSnapshot(reviewStats: ReviewStatistics) {
    // Every row's fraction is taken against this total, not against the sum of the distribution
    // counts, so the five fractions need not add up to 1.
    val totalReviews = reviewStats.totalReviewCount
    val ratingDistribution = reviewStats.ratingDistribution
    // A null order list or a null averages map falls back to an empty collection, so
    // SecondaryRatingsSection always receives non-null arguments.
    val orderedSecondary = reviewStats.secondaryRatingsAveragesOrder ?: emptyList()
    val secondaryAverages = reviewStats.secondaryRatingsAverages
        ?: emptyMap()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.reviewsSnapshotBackground,
                RoundedCornerShape(AppTheme.dimensions.small6)
            )
            .padding(AppTheme.dimensions.medium16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(
            text = stringResource(R.string.reviews_rating_snapshot),
            fontSize = AppTheme.dimensions.textSize16,
            style = AppTheme.typography.inspireTWDCHeavy
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium12))

        // Star rows 5..1

        (5 downTo 1).forEach { star ->
            val count = ratingDistribution.firstOrNull { it.ratingValue == star }?.count ?: 0
            // A star with no distribution entry counts as 0. For example, a count of 30 out of 120
            // reviews gives 0.25. A total of 0 yields 0f instead of a float division by zero,
            // which would give NaN or Infinity.
            val percentage = if (totalReviews > 0) count.toFloat() / totalReviews else 0f
            // The star number is passed twice: once to pick the plural form, and once as the
            // format argument inserted into the text.
            val label = pluralStringResource(R.plurals.reviews_star_count, star, star)
            val accessibility = stringResource(R.string.reviews_snapshot_accessibility, label, count)

            // clearAndSetSemantics drops the semantics of the label, bar and count inside the row.
            // A screen reader then announces the whole row once, using only the combined
            // accessibility string.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.small2)
                    .clearAndSetSemantics { contentDescription = accessibility },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Left star label (fixed width)
                Text(
                    text = label,
                    modifier = Modifier.width(AppTheme.dimensions.large60),
                    fontSize = AppTheme.dimensions.textSize14,
                    style = AppTheme.typography.inspireTWDCRoman
                )

                // weight(1f) gives the bar whatever width remains after the fixed-width label and
                // count box. This makes the bars in all five rows equally long and aligned. The
                // clip rounds the corners of the drawn fill.
                GradientProgressBar(
                    fraction = percentage,
                    modifier = Modifier
                        .weight(1f)
                        .height(AppTheme.dimensions.small8)
                        .clip(RoundedCornerShape(AppTheme.dimensions.small4)),
                )

                // Right count (fixed width for alignment)
                Spacer(modifier = Modifier.width(AppTheme.dimensions.small4))
                // A fixed width with CenterEnd alignment right-aligns the counts, so one- and
                // three-digit numbers stay in one column. maxLines = 1 keeps a wide count from
                // wrapping inside the box.
                Box(
                    modifier = Modifier.width(AppTheme.dimensions.large32),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = count.toString(),
                        fontSize = AppTheme.dimensions.textSize14,
                        style = AppTheme.typography.inspireTWDCRoman,
                        maxLines = 1
                    )
                }
            }
        }

        // The larger gap here separates the star distribution block from the average-rating block
        // below it.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium24))

        // Average rating header and secondary averages
        Text(
            text = stringResource(R.string.reviews_average_rating),
            fontSize = AppTheme.dimensions.textSize16,
            style = AppTheme.typography.inspireTWDCHeavy
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium12))

        // How the order list is matched to the averages map, and what is drawn for missing keys,
        // is decided inside SecondaryRatingsSection.
        SecondaryRatingsSection(orderedSecondary, secondaryAverages)
    }
}
