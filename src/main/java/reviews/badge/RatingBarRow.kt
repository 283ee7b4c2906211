/*
 * Draws one labeled score line made of three parts. A fixed-width label comes first, then a
 * gradient bar filled in proportion to the score out of five. Last is the score text,
 * right-aligned in a fixed-width box. The whole row is exposed to accessibility as a single
 * description built from the label and the formatted score.
 */
package reviews.badge

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.StringResources
import java.util.Locale

@Composable
fun RatingBarRow(label: String, rating: Float) {
    // Formatted with Locale.US to one decimal place with a dot separator, so 3.46f becomes 3.5
    // regardless of device locale.
    val ratingText = String.format(
        Locale.US,
        "%.1f",
        rating
    )
    val composedAccessibilityLabel = stringResource(
        StringResources.reviews_snapshot_accessibility,
        label,
        ratingText
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.small4)
            .clearAndSetSemantics {
                // Because child semantics are cleared, the label, bar and value text are not read
                // separately; only this combined description is announced.
                contentDescription = composedAccessibilityLabel
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed label width makes every row's bar start at the same horizontal position.
        Text(
            text = label,
            modifier = Modifier.width(AppTheme.dimensions.large60),
            fontSize = AppTheme.dimensions.textSize14,
            style = AppTheme.typography.inspireTWDCRoman
        )
        // Maps the 0–5 scale to a fill fraction, so 3.5 gives 0.7. The weight(1f) lets the bar
        // take whatever width remains after the label, spacer and value box.
        GradientProgressBar(
            fraction = rating / 5f,
            modifier = Modifier
                .weight(1f)
                .height(AppTheme.dimensions.small8)
                .clip(RoundedCornerShape(AppTheme.dimensions.small4))
        )

        Spacer(modifier = Modifier.width(AppTheme.dimensions.small4)) // Add some spacing

        // Fixed width container keeps the bars aligned
        Box(
            modifier = Modifier.width(AppTheme.dimensions.large32),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Right-aligned inside the fixed-width box so that values of any width end at the same
            // edge on every row.
            Text(
                text = ratingText,
                fontSize = AppTheme.dimensions.textSize14,
                maxLines = 1,      // Ensures single line height
                style = AppTheme.typography.inspireTWDCRoman
            )
        }
    }
}
