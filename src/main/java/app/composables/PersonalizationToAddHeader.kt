/*
 * Draws the header row of a personalization section: on the left, a bold title and a price in
 * parentheses, and after them an optional info icon; on the right, a remove button. The caller
 * supplies the price, the flags, both click callbacks and the text a screen reader speaks for the
 * header. The composable keeps no state, so the same arguments always give the same row.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.DrawableResources
import app.resources.StringResources

/**
 * isError changes only the title's color. headerContentDescription takes the place of the visible
 * title and price for accessibility, so the caller must make it cover both.
 */
@Composable
fun PersonalizationToAddHeader(
    price: String,
    showInfo: Boolean,
    onInfoClick: () -> Unit,
    onRemoveClick: () -> Unit,
    isError: Boolean = false,
    headerContentDescription: String,
) {
    // removeText is read once here and used for the button's click label and its content
    // description.
    val title = stringResource(StringResources.personalization_title)
    val removeText = stringResource(StringResources.personalization_remove)
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this group all the width the remove button leaves, so a long title
        // wraps or shrinks inside it instead of pushing the button off the row.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // Merged semantics, together with clearAndSetSemantics on both Text children, make a
            // screen reader speak one heading node with headerContentDescription, and not the
            // title and price separately.
            Row(Modifier.semantics(mergeDescendants = true) {
                this.contentDescription = headerContentDescription
                heading()
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier.clearAndSetSemantics {},
                    color = if (isError) {
                        AppTheme.colors.globalErrorBackground
                    } else {
                        AppTheme.colors.textChipButtonColor
                    },
                    fontSize = AppTheme.dimensions.textSize16,
                    fontWeight = FontWeight.Bold,
                    lineHeight = AppTheme.dimensions.textSize20,
                    style = AppTheme.typography.inspireTWDCMedium
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.small8))
                // The price is passed as the argument of a formatted string resource, so its
                // surrounding text comes from the resource and not from this code.
                Text(
                    text = stringResource(StringResources.personalization_price_parenthesis, price),
                    modifier = Modifier.clearAndSetSemantics {},
                    color = AppTheme.colors.textDescriptionColor,
                    fontSize = AppTheme.dimensions.textSize14,
                    lineHeight = AppTheme.dimensions.textSize20,
                    style = AppTheme.typography.inspireTWDCMedium
                )
            }
            // When showInfo is false, both the spacer and the icon are left out, so nothing
            // follows the price.
            if (showInfo) {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.small8))
                // role = null keeps a role from being announced for the icon, while onClickLabel
                // still names the click action.
                Image(
                    painter = painterResource(DrawableResources.personalization_info_icon),
                    contentDescription = stringResource(StringResources.personalization_information_icon_description),
                    modifier = Modifier
                        .size(AppTheme.dimensions.medium20)
                        .clickable(
                            onClick = { onInfoClick() },
                            onClickLabel = stringResource(StringResources.personalization_information_icon_label),
                            role = null,
                        )
                )
            }
        }
        // Padding is zero on every side except the end, which takes the theme's small0 value.
        Button(
            onClick = onRemoveClick, modifier = Modifier
                .clickable(
                    onClick = { onRemoveClick() },
                    onClickLabel = removeText,
                )
                .semantics {
                    contentDescription = removeText
                },
            colors = ButtonDefaults.buttonColors(
                contentColor = AppTheme.colors.blueEnd
            ),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = AppTheme.dimensions.small0,
                bottom = 0.dp
            ),
        ) {
            // This text is the button's visible label.
            Text(text = stringResource(StringResources.personalization_remove))
        }
    }
}
