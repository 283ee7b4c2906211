/*
 * Draws an outlined Material 3 button from a BaseButtonState. Its enabled flag and border color
 * are read from that state during composition, so changing currentState recomposes the button. The
 * container stays transparent in both states, and only the content and border colors switch to
 * colorDisable when disabled. getStrokeColor keeps the border color in step with the content
 * color.
 */
package com.evtetec.tdstoo.compose.ui.composables.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * A composable UI for creating blue coloured outline button.
 *
 * @param state of the button, [BaseButtonState]
 * @param text label of the button.
 * @param onClick invoked when button clicked.
 * @param modifier for customization - optional.
 */
@Composable
fun BlueOutlinedButton(
    state: BaseButtonState,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty PaddingValues clears the button's default content padding, so the Text's own
    // padding sets the inner spacing, while defaultMinSize still enforces a minimum size.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = AppTheme.dimensions.small1,
            minHeight = AppTheme.dimensions.small1
        ),
        enabled = state.isEnabled,
        colors = ButtonColors(
            containerColor = AppTheme.colors.transparent,
            contentColor = AppTheme.colors.darkBlue,
            disabledContainerColor = AppTheme.colors.transparent,
            disabledContentColor = AppTheme.colors.colorDisable
        ),
        border = BorderStroke(
            width = AppTheme.dimensions.small2,
            getStrokeColor(state.currentState)
        ),
        contentPadding = PaddingValues()
    ) {
        // This padding takes the place of the cleared contentPadding, giving a 16-by-6 inset from
        // the theme dimensions.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.medium16,
                vertical = AppTheme.dimensions.small6
            ),
            fontSize = AppTheme.dimensions.textSize14,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.inspireTWDCRoman
        )
    }
}

@Composable
fun BlueOutlinedButtonPreview() {
    // A default BaseButtonState starts ENABLED, so this shows the dark blue border and label.
    BlueOutlinedButton(state = BaseButtonState(), text = "Apply Code", onClick = {})
}

/**
 * The when has no else branch, so adding a value to ButtonState requires a new branch here.
 */
@Composable
private fun getStrokeColor(buttonEnabled: ButtonState) = when (buttonEnabled) {
    ButtonState.ENABLED -> AppTheme.colors.darkBlue
    ButtonState.DISABLED -> AppTheme.colors.colorDisable
}
