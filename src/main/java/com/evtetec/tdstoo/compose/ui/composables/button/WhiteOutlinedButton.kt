/*
 * Renders an outlined button with a transparent fill and white text, styled from AppTheme. The
 * enabled flag and the border colour come from two separate properties of the given state,
 * isEnabled and currentState. Both must agree, or the button's look will not match how it behaves.
 * A preview shows the button with a default state.
 */
package com.evtetec.tdstoo.compose.ui.composables.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun WhiteOutlinedButton(
    state: BaseButtonState,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isEnabled = state.isEnabled

    // Content padding is emptied, so the button's size comes from the Text's fillMaxWidth plus its
    // medium16 padding.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        colors = ButtonColors(
            containerColor = AppTheme.colors.transparent,
            contentColor = AppTheme.colors.textWhite,
            disabledContainerColor = AppTheme.colors.transparent,
            disabledContentColor = AppTheme.colors.colorDisable,
        ),
        border = BorderStroke(AppTheme.dimensions.small2, getStrokeColor(state.currentState)),
        contentPadding = PaddingValues()
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.medium16),
            fontSize = AppTheme.dimensions.textSize16,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.inspireTWDCRoman
        )
    }
}

@Preview
@Composable
fun WhiteOutlinedButtonPreview() {
    WhiteOutlinedButton(
        state = BaseButtonState(),
        text = "Maybe Later",
        onClick = {}
    )
}

/**
 * Maps the state to a border colour; the when must cover every ButtonState value, so a new value
 * needs a branch here.
 */
@Composable
private fun getStrokeColor(state: ButtonState): Color {
    return when (state) {
        ButtonState.ENABLED -> AppTheme.colors.whitePrimary
        ButtonState.DISABLED -> AppTheme.colors.colorDisable
    }
}
