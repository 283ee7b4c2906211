/*
 * Compose row that credits a syndication source with an optional logo and an optional translated
 * label. Each of the two parts is drawn only when its field is non-null. The row fills the
 * available width, is aligned to the start, and centres its children vertically.
 */
package reviews.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import coil.compose.AsyncImage
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.SyndicationSource

@Composable
fun SyndicationSection(syndicationSource: SyndicationSource, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is loaded asynchronously from the URL at a fixed size. Its spacer is added only
        // with it, so when there is no URL the text starts at the edge of the row. If both fields
        // are null, the row is empty.
        syndicationSource.logoImageUrl?.let { url ->
            AsyncImage(
                model = url,
                modifier = Modifier.size(AppTheme.dimensions.medium18),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.width(AppTheme.dimensions.small8))
        }

        // The source name is inserted as the format argument of the syndicated_text string
        // resource.
        syndicationSource.name?.let {
            Text(
                text = stringResource(StringResources.syndicated_text, it),
                style = AppTheme.typography.inspireTWDCRoman,
                color = AppTheme.colors.charcoalGray,
                fontSize = AppTheme.dimensions.textSize12
            )
        }
    }
}
