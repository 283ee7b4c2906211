/*
 * Draws a full-width header row with the personalization title on the left, an optional tappable
 * info icon beside it, and the "included" price text pushed to the right edge. The title turns to
 * the error colour when hasError is true. Screen readers hear the caller's
 * headerContentDescription as a heading instead of the title. Taps on the icon are passed straight
 * to onInfoClick.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * hasError has a default but comes before headerContentDescription, so a caller that leaves out
 * hasError must pass headerContentDescription by name.
 */
@Composable
fun PersonalizationIncludedHeader(
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit,
    hasError: Boolean = false,
    headerContentDescription: String
) {

    val label = stringResource(StringResources.personalization_title)
    val included = stringResource(StringResources.personalization_included_price_text)

    // SpaceBetween keeps the label group and the included text at opposite edges whatever their
    // widths.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // Left: Label + optional info icon
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.semantics {
                    // This replaces the visible label as the spoken text, so the title and its
                    // description can differ.
                    contentDescription = headerContentDescription
                    // Marking the title as a heading lets screen-reader heading navigation jump
                    // straight to this row.
                    heading()
                },
                style = AppTheme.typography.inspireTWDCMedium,
                color = if (hasError) {
                    // The error state only recolours the title; this header shows no error message
                    // of its own.
                    AppTheme.colors.globalErrorBackground
                } else {
                    AppTheme.colors.textChipButtonColor
                },
                fontSize = AppTheme.dimensions.textSize16,
                lineHeight = AppTheme.dimensions.textSize20,
                fontWeight = FontWeight.Bold
            )
            // When false, neither the spacer nor the icon is composed, so the title stands alone
            // at the start.
            if (showInfoIcon) {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.small8))
                // The icon gets its own description and click label, so screen readers announce it
                // and its action apart from the title.
                Image(
                    painter = painterResource(DrawableResources.personalization_info_icon),
                    contentDescription = stringResource(StringResources.personalization_information_icon_description),
                    modifier = Modifier
                        .size(AppTheme.dimensions.medium20)
                        .clickable(onClickLabel = stringResource(StringResources.personalization_information_icon_label), onClick = onInfoClick)
                )
            }
        }

        // Right: "Included" text
        Text(
            modifier = Modifier.clearAndSetSemantics {}, // Hidden from screen readers
            text = included,
            style = AppTheme.typography.inspireTWDCMedium,
            color = AppTheme.colors.textDescriptionColor,
            fontSize = AppTheme.dimensions.textSize14,
            lineHeight = AppTheme.dimensions.textSize20,
        )
    }
}
