/*
 * Shows one of two states for a coupon code: once applied, a check icon beside a bold green label,
 * and otherwise an outlined button that calls onApplyCode. The caller's modifier, plus the same
 * top padding, goes on whichever of the two is shown. Screen-reader wording for both states is
 * resolved at the top, then attached through semantics so spoken text can differ from the visible
 * label.
 */
package zalvofen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.R
import com.evtetec.tdstoo.compose.ui.composables.button.BaseButtonState
import com.evtetec.tdstoo.compose.ui.composables.button.BlueOutlinedButton
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun ApplyCodeSection(
    applied: Boolean,
    onApplyCode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These are read before branching because semantics blocks are plain lambdas, not composable
    // scopes, so stringResource cannot be called inside them.
    val codeAppliedText = stringResource(R.string.accessibility_free_shipping_meter_code_applied)
    val applyCodeButtonText =
        stringResource(R.string.accessibility_free_shipping_meter_apply_code)

    if (applied) {
        Row(
            modifier = modifier.padding(top = AppTheme.dimensions.medium12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description leaves the icon unannounced, so only the label below is spoken,
            // and Color.Unspecified draws the vector in its own colors instead of tinting it.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_code_applied_check),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The visible text and the spoken description come from two different resources, so
            // either can change without affecting the other.
            Text(
                text = stringResource(R.string.free_shipping_meter_code_applied),
                color = colorResource(R.color.ds_new_green),
                style = AppTheme.typography.inspireTWDCRoman,
                fontSize = AppTheme.dimensions.textSize14,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(AppTheme.dimensions.small6)
                    .semantics { contentDescription = codeAppliedText }
            )
        }
    } else {
        // No enforced minimum touch target around the button
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // clearAndSetSemantics replaces whatever semantics the button's content would report,
            // so a screen reader announces only the accessibility wording and not the visible
            // label as well.
            BlueOutlinedButton(
                state = BaseButtonState(),
                text = stringResource(R.string.free_shipping_meter_apply_code),
                onClick = onApplyCode,
                modifier = modifier
                    .padding(top = AppTheme.dimensions.medium12)
                    .clearAndSetSemantics {
                        contentDescription = applyCodeButtonText
                    }
            )
        }
    }
}
