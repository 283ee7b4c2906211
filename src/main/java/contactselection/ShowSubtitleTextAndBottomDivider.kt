/*
 * Shows a bold subtitle followed by a thin divider as two sibling elements with no wrapping
 * layout, so the parent decides how they are arranged.
 */
package contactselection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ShowSubtitleTextAndBottomDivider(
    subtitle: String,
    isHeader: Boolean = false
) {
    Text(
        text = subtitle,
        color = AppTheme.colors.textBlack,
        fontSize = AppTheme.dimensions.textSize14,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.inspireTWDCRoman,
    )
    // Headers get a wider gap between the text and the divider, medium20 instead of medium16.
    val topPadding = if (isHeader) AppTheme.dimensions.medium20 else AppTheme.dimensions.medium16
    Divider(
        modifier = Modifier.padding(top = topPadding),
        thickness = AppTheme.dimensions.small1
    )
}
