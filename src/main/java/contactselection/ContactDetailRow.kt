/*
 * Draws one selectable contact entry: a radio-style icon that shows the selected state, a type
 * label above a content label, and an optional divider below. The caller owns the selection state.
 * Each tap only reports back through onClick, and the row redraws when the caller passes a new
 * selected value.
 */
package contactselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.resources.DrawableResources

@Composable
fun ContactDetailRow(
    typeLabel: String,
    contentLabel: String,
    selected: Boolean,
    onClick: () -> Unit,
    showDivider: Boolean = true
) {
    // The positional arguments are the checked state, the toggle callback and the modifier. The
    // callback ignores the new state that Surface proposes and only calls onClick, so selected
    // changes only when the caller passes a different value.
    Surface(
        selected,
        { _ -> onClick() },
        Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimensions.large85)
            .clickable {
                // The clickable comes before the padding in the chain, so taps on the vertical
                // padding also reach onClick.
                onClick()
            }
            .padding(vertical = AppTheme.dimensions.medium16)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative and has a null description. Color.Unspecified keeps the
            // drawable's own colors instead of applying the content tint.
            Icon(
                modifier = Modifier
                    .size(AppTheme.dimensions.large32),
                painter = painterResource(
                    if (selected) DrawableResources.radio_check else DrawableResources.radio_uncheck
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = typeLabel,
                    color = AppTheme.colors.textBlack,
                    fontSize = AppTheme.dimensions.textSize14,
                    fontWeight = FontWeight.Medium,
                    style = AppTheme.typography.inspireTWDCRoman
                )

                Text(
                    modifier = Modifier.semantics {
                        // Screen readers announce the value returned by
                        // AccessibilityUtils.addSpacesBetweenNumbers(contentLabel) instead of the
                        // visible text, which still shows contentLabel unchanged.
                        this.contentDescription =
                            AccessibilityUtils.addSpacesBetweenNumbers(contentLabel)
                    },
                    text = contentLabel,
                    color = AppTheme.colors.textDescriptionColor,
                    fontSize = AppTheme.dimensions.textSize14,
                    fontWeight = FontWeight.Medium,
                    style = AppTheme.typography.inspireTWDCRoman
                )
            }
        }
    }
    // The divider sits outside the Surface, so it is not part of the click target. Pass
    // showDivider = false to leave it off, for example after the last row.
    if (showDivider) {
        Divider(
            thickness = AppTheme.dimensions.small1
        )
    }
}
