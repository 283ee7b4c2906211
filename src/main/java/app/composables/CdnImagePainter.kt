package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * A painter that loads the image at a CDN url through the app's image loader.
 */
@Composable
fun rememberCdnImagePainter(url: String): Painter = rememberAsyncImagePainter(model = url)
