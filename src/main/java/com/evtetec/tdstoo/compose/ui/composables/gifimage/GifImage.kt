/*
 * Draws a GIF from a local file path with Coil. It builds an image loader that has a GIF decoder
 * and a request that carries the repeat count and the animation callbacks. It then shows the
 * result in an Image fitted inside the modifier's bounds. A LaunchedEffect keyed on stopAnimation
 * stops the animated drawable and shuts the loader down once the flag becomes true.
 */
package com.evtetec.tdstoo.compose.ui.composables.gifimage

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.request.onAnimationEnd
import coil.request.onAnimationStart
import coil.request.repeatCount
import coil.size.Scale
import java.io.File

@Composable
fun GifImage(
    filePath: String,
    repeatCount: Int = -1,
    stopAnimation: Boolean = false,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val file = File(filePath)
    val uri = Uri.fromFile(file)
    val context = LocalContext.current
    // GifDecoder.Factory is added so GIF data decodes to an animated drawable instead of a single
    // still frame. The builder runs on every composition of this function, because nothing
    // remembers the loader.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(GifDecoder.Factory())
        }
        .build()
    val request = ImageRequest.Builder(context)
        .data(uri)
        .scale(Scale.FILL)
        .repeatCount(repeatCount)
        .onAnimationStart(onAnimationStart)
        .onAnimationEnd(onAnimationEnd)
        .build()
    val painter = rememberAsyncImagePainter(request, imageLoader)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
    // Keyed on stopAnimation, so the effect re-runs only when the flag changes value. A change
    // from true back to false does nothing inside the block.
    LaunchedEffect(stopAnimation) {
        if (stopAnimation) {
            // If the painter has not reached the Success state, or the drawable is not Animatable,
            // the as? casts give null and there is nothing to stop.
            val drawable = (painter.state as? AsyncImagePainter.State.Success)?.result?.drawable
            (drawable as? Animatable)?.stop()
            // This line runs whenever the flag is true, even when no drawable was found to stop.
            painter.imageLoader.shutdown()
        }
    }
}
