/*
 * Draws a full-width row with a plus icon and a bold title on the left and a formatted price on
 * the right, with texts drawn from string resources. Tapping anywhere on the row calls onAddClick.
 * For accessibility the outer row merges its descendants and exposes only the caller's
 * description, a button role and a heading flag. Both inner blocks clear their own semantics, so
 * their visible text never reaches the accessibility tree.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.DrawableResources
import app.resources.StringResources

@Composable
fun PersonalizationNotIncludedHeader(
    price: String,
    onAddClick: () -> Unit,
    headerContentDescription: String,
) {
    val title: String = stringResource(StringResources.personalization_title)
    val addText: String = stringResource(StringResources.personalization_add)
    // The caller's price is passed as a format argument, so this resource needs a matching
    // placeholder.
    val priceWithTax: String = stringResource(StringResources.personalization_price, price)
    // The clickable passes role = null and addText as the click label. The button role comes from
    // the semantics block below instead.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    role = null,
                    onClickLabel = addText,
                    onClick = onAddClick,
                ).semantics(mergeDescendants = true) {
                    // This replaces any text merged from the children, so headerContentDescription
                    // must include everything a screen reader should announce, the price included.
                    contentDescription = headerContentDescription
                    role = Role.Button
                    // Marks the row as a heading, so heading navigation can stop on it as well as
                    // on the button.
                    heading()
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children are hidden from accessibility; the header is announced through its own description.
        Row(
            modifier =
                Modifier.clearAndSetSemantics {
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing null for contentDescription treats the icon as decorative, and its parent
            // row already clears semantics anyway.
            Image(
                modifier =
                    Modifier
                        .size(AppTheme.dimensions.medium16),
                painter = painterResource(DrawableResources.plus_button),
                contentDescription = null,
            )
            // Fixed gap between the icon and the title.
            Spacer(Modifier.width(AppTheme.dimensions.medium20))
            Text(
                text = title,
                color = AppTheme.colors.blueEnd,
                fontSize = AppTheme.dimensions.textSize16,
                lineHeight = AppTheme.dimensions.textSize20,
                style = AppTheme.typography.inspireTWDCMedium,
                fontWeight = FontWeight.Bold,
            )
        }
        // Clearing semantics hides the price from accessibility. Without it, the price could be
        // read in addition to the header description.
        Text(
            modifier =
                Modifier.clearAndSetSemantics {
                },
            text = priceWithTax,
            color = AppTheme.colors.textDescriptionColor,
            fontSize = AppTheme.dimensions.textSize14,
            lineHeight = AppTheme.dimensions.textSize20,
            style = AppTheme.typography.inspireTWDCMedium,
        )
    }
}
