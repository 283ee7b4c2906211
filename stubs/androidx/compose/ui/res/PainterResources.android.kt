// Stand-in for androidx.compose.ui:ui's painterResource(id) and ImageVector.vectorResource(id): painters and vectors
// for the app's drawables, sized by the drawable's intrinsic size; a painter draws the drawable on an Android bitmap
// whose pixels it draws on the scene's canvas (vectorResource's vectors draw nothing).
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A painter over an Android drawable. */
internal class DrawablePainter(val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        val width = size.width.toInt()
        val height = size.height.toInt()
        drawable.setBounds(0, 0, width, height)
        if (width <= 0 || height <= 0) return
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        drawable.draw(android.graphics.Canvas(bitmap))
        val colors = IntArray(width * height)
        bitmap.getPixels(colors, 0, width, 0, 0, width, height)
        val bytes = ByteBuffer.allocate(colors.size * 4).order(ByteOrder.LITTLE_ENDIAN)
        bytes.asIntBuffer().put(colors)
        val info = ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
        drawImage(Image.makeRaster(info, bytes.array(), width * 4).toComposeImageBitmap())
    }
}

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) {
        // Any drawable type is painted here through a bitmap, whereas Compose's painterResource
        // accepts only vector drawables and raster images and throws for other types.
        DrawablePainter(checkNotNull(context.getDrawable(id)) { "No drawable for resource $id" })
    }
}

@Composable
fun ImageVector.Companion.vectorResource(id: Int): ImageVector {
    val context = LocalContext.current
    return remember(id, context) {
        val drawable = context.getDrawable(id)
        val density = context.resources.displayMetrics.density
        val width = (drawable?.intrinsicWidth ?: 0).coerceAtLeast(1) / density
        val height = (drawable?.intrinsicHeight ?: 0).coerceAtLeast(1) / density
        // The viewport is set equal to the dp size, where Compose takes viewportWidth and
        // viewportHeight from the vector XML; a 48 px drawable at density 2 gives 24 dp and a 24
        // by 24 viewport.
        ImageVector.Builder(
            name = context.resources.getResourceEntryName(id),
            defaultWidth = width.dp,
            defaultHeight = height.dp,
            viewportWidth = width,
            viewportHeight = height,
        ).build()
    }
}
