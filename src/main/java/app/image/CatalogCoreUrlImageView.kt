package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.composables.rememberCdnImagePainter
import urls.resolveImageUrl

/**
 * A catalog image loaded from its url, cropped to fill the given size.
 */
@Composable
fun CatalogCoreUrlImageView(
    image: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = rememberCdnImagePainter(url = resolveImageUrl(image)),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
