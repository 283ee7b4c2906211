/*
 * Draws a rounded button whose fill is a horizontal gradient painted by an inner Row, while the
 * Material Button itself stays transparent. A remembered interaction source is shared with the
 * Button so that its pressed state raises the shadow and changes the text color. The gradient is
 * chosen from the state's currentState, but whether the button is enabled comes separately from
 * isEnabled. An optional secondary text is laid out after the primary one, and two previews show
 * the button with and without it.
 */
package com.evtetec.tdstoo.compose.ui.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun PrimaryButton(
    state: BaseButtonState,
    primaryText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
) {
    // Remembered so the same source survives recomposition; it is passed to Button below, which
    // emits the press interactions that collectIsPressedAsState turns into isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed buttons lift from small1 to small4 elevation, and the shadow follows the change as
    // soon as isPressed flips.
    val elevation =  if (isPressed) AppTheme.dimensions.small4 else AppTheme.dimensions.small1
    // One shape is used for both the shadow and the gradient background so their corners line up.
    val buttonShape = RoundedCornerShape(AppTheme.dimensions.large50)
    // Both background colors are transparent and the content padding is zero, so the Row's
    // gradient reaches the button's edges and is the only visible fill; disabled content keeps
    // textWhite, so a disabled look comes only from the dimmed gradient.
    Button(
        modifier = modifier.shadow(elevation = elevation, shape = buttonShape),
        onClick = onClick,
        enabled = state.isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.transparent,
            contentColor = if (isPressed) AppTheme.colors.textPressed else AppTheme.colors.textWhite,
            disabledBackgroundColor = AppTheme.colors.transparent,
            disabledContentColor = AppTheme.colors.textWhite
        ),
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSource
    ) {
        // Any state other than ENABLED gets the dimmed gradient.
        val brush = getGradientBrush(state.currentState)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush, buttonShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a secondary text, the primary text gets a medium16 start inset, because the
            // pair no longer sits alone in the center; without one it uses small0.
            if (!secondaryText.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.medium16,
                            top = AppTheme.dimensions.medium16,
                            bottom = AppTheme.dimensions.medium16
                        ),
                    text = primaryText,
                    fontSize = AppTheme.dimensions.textSize16,
                    style = AppTheme.typography.inspireTWDCHeavy
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.small0,
                            top = AppTheme.dimensions.medium16,
                            bottom = AppTheme.dimensions.medium16
                        ),
                    text = primaryText,
                    fontSize = AppTheme.dimensions.textSize16,
                    style = AppTheme.typography.inspireTWDCHeavy
                )
            }
            // Placed after the primary text with a small4 gap and a medium16 end inset, in the
            // smaller 14 size and Roman style.
            secondaryText?.let { text ->
                Text(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.small4,
                            end = AppTheme.dimensions.medium16
                        ),
                    text = text,
                    fontSize = AppTheme.dimensions.textSize14,
                    style = AppTheme.typography.inspireTWDCRoman
                )
            }
        }
    }
}

@Preview
@Composable
fun PrimaryButtonWithSecondaryTextPreview() {
    PrimaryButton(
        state = BaseButtonState(),
        primaryText = "Add Donation to Bag",
        secondaryText = "- $34.99",
        onClick = { }
    )
}

@Preview
@Composable
fun PrimaryButtonWithoutSecondaryTextPreview() {
    PrimaryButton(
        state = BaseButtonState(),
        primaryText = "Update",
        onClick = { }
    )
}

@Composable
private fun getGradientBrush(state: ButtonState): Brush {
    // Only ButtonState.ENABLED gets the blueStart to blueEnd gradient; every other value falls
    // through to the dimmed pair.
    return if (state == ButtonState.ENABLED) {
        Brush.horizontalGradient(
            listOf(
                AppTheme.colors.blueStart,
                AppTheme.colors.blueEnd
            )
        )
    } else {
        Brush.horizontalGradient(
            listOf(
                AppTheme.colors.blueDimmedStart,
                AppTheme.colors.blueDimmedEnd
            )
        )
    }
}
