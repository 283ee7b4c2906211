/*
 * Draws a single-line call-to-action button in caller-chosen colors, with rounded corners and an
 * optional border. The button adds no inner padding of its own, so the text's padding alone sets
 * the button's size around its label.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import resources.R

/**
 * Vertical margin is added outside any caller modifier. Long labels are cut with an ellipsis
 * rather than wrapped.
 */
@Composable
internal fun HomeButtonCta(
    text: String,
    containerColor: Color,
    contentColor: Color,
    fontSize: TextUnit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    outlineColor: Color? = null,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.margin_5)),
        colors = ButtonColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor,
            contentColor = contentColor,
            disabledContentColor = contentColor,
        ),
        shape = RoundedCornerShape(AppTheme.dimensions.small6),
        // The border is only drawn when an outline color is given
        border = outlineColor?.let { BorderStroke(width = AppTheme.dimensions.small2, color = it) },
        contentPadding = PaddingValues(),
    ) {
        // The label is held to one centered line. The caller's fontSize overrides the size from
        // the theme style.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.large36, vertical = AppTheme.dimensions.medium12),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.inspireTWDCRoman,
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
