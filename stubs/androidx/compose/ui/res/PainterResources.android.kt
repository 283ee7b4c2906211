// Stand-in for androidx.compose.ui:ui's painterResource(id) and ImageVector.vectorResource(id): painters and vectors
// for the app's drawables, sized by the drawable's intrinsic size (their pixels are not drawn by the desktop canvas).
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** A painter over an Android drawable. */
internal class DrawablePainter(val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
    }
}

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) {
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
        ImageVector.Builder(
            name = context.resources.getResourceEntryName(id),
            defaultWidth = width.dp,
            defaultHeight = height.dp,
            viewportWidth = width,
            viewportHeight = height,
        ).build()
    }
}
