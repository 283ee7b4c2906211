/*
 * Draws underlined, clickable link text in a given color, with the same vertical margin as the
 * button variant.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import resources.R

@Composable
internal fun HomeTextCta(
    text: String,
    mainColor: Color,
    fontSize: TextUnit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.margin_5))
            .clickable { onClick() },
        color = mainColor,
        textDecoration = TextDecoration.Underline,
        style = AppTheme.typography.inspireTWDCRoman,
        fontSize = fontSize,
    )
}
