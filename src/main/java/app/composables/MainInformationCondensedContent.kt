/*
 * Shows a product's name and, when one is present, its price in a padded column. Both lines follow
 * the orientation: in portrait they are centred, and in landscape they align to the start. The
 * orientation defaults to DeviceUtils2.isPortrait(), but callers can pass it in to force either
 * layout.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail

@Composable
fun MainInformationCondensedContent(
    basicProduct: BasicProductDetail,
    portrait: Boolean = DeviceUtils2.isPortrait()
) {
    // The column alignment and the text alignment are both derived from portrait. This keeps the
    // column and the text inside each full-width Text in line with each other.
    val horizontalAlignment = if (portrait) {
        Alignment.CenterHorizontally
    } else {
        Alignment.Start
    }

    val textAlignment = if (portrait) {
        TextAlign.Center
    } else {
        TextAlign.Start
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.medium16
            ),
        horizontalAlignment = horizontalAlignment,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlignment,
            text = basicProduct.productName,
            fontSize = AppTheme.dimensions.textSize22,
            style = AppTheme.typography.inspireTWDCHeavy
        )
        // With an empty price string, both the spacer and the price Text are skipped. For example,
        // a price of "" leaves only the name, with no 8-unit gap below it.
        if (basicProduct.productPrice.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlignment,
                text = basicProduct.productPrice,
                fontSize = AppTheme.dimensions.textSize16,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}
