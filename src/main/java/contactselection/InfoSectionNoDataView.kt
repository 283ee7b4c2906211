/*
 * Draws one full-width, vertically centred row holding the section icon, a fixed gap and the
 * message. Every size, color and text style comes from AppTheme, so the row follows the theme of
 * the rows around it.
 */
package contactselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * Placeholder row of an import section that found nothing (no address, no phone number): the
 * section's icon and a message, laid out like a [ContactDetailRow] without its radio button.
 */
@Composable
fun InfoSectionNoDataView(
    icon: Int,
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.medium16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read the message
        // beside it. Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            modifier = Modifier.size(AppTheme.dimensions.large32),
            painter = painterResource(icon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // A fixed gap from the theme separates the icon from the text.
        Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
        Text(
            text = text,
            color = AppTheme.colors.textDescriptionColor,
            fontSize = AppTheme.dimensions.textSize14,
            style = AppTheme.typography.inspireTWDCRoman
        )
    }
}
