/*
 * Draws one row per secondary rating, in the order given by secondaryOrder. Each row's label comes
 * from a fixed map of known ids, and each rating is drawn as a bar or a slider depending on its
 * display type.
 */
package reviews.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.dtssmodels.DisplayType
import com.evtetec.tdstoo.network.models.dtssmodels.SecondaryRatingAverage

@Composable
fun SecondaryRatingsSection(
    secondaryOrder: List<String>,
    secondaryRatings: Map<String, SecondaryRatingAverage>,
) {
    // Ids missing from the map are skipped. Map entries whose ids are not in secondaryOrder are
    // never shown.
    secondaryOrder.forEach { ratingId ->
        val secondaryRating = secondaryRatings[ratingId] ?: return@forEach
        // The rating's own id is used for the label when it has one, and the map key is used
        // otherwise.
        val normalizedId = secondaryRating.id ?: ratingId
        val labelText = getLabelText(normalizedId)
        // averageRating takes priority over value. If both are null, the row is omitted.
        val rating = secondaryRating.averageRating ?: secondaryRating.value ?: return@forEach
        // A missing display type is drawn as a rating bar. Any other type draws nothing.
        val displayType = secondaryRating.displayType ?: DisplayType.Normal
        when (displayType) {
            DisplayType.Normal, DisplayType.Rating -> RatingBarRow(
                label = labelText,
                rating = rating,
            )
            DisplayType.Slider -> {
                val maxRating = secondaryRating.valueRange ?: 5f
                // The slider takes a fraction of the range, so a rating of 4 with no valueRange
                // gives 4 / 5 = 0.8.
                val normalizedRating = rating / maxRating
                FitSlider(
                    label = labelText,
                    fraction = normalizedRating,
                    startText = secondaryRating.minLabel,
                    endText = secondaryRating.maxLabel,
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun getLabelText(ratingId: String): String {
    // Unknown ids are shown as the raw id text.
    return when (ratingId) {
        "Value" -> stringResource(StringResources.reviews_value_label)
        "Quality_1" -> stringResource(StringResources.reviews_quality_label)
        "Appearance1" -> stringResource(StringResources.reviews_appearance_label)
        "Fit_22" -> stringResource(StringResources.reviews_fit_label)
        else -> ratingId
    }
}
