// Stand-in for Accompanist's drawable painter (com.google.accompanist:accompanist-drawablepainter), with which Coil's
// compose painter draws the drawables it holds (a placeholder, an error image): drawn as painterResource's stand-in
// draws a drawable.
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class DrawablePainter(drawable: Drawable) : Painter() {
    private val painter = androidx.compose.ui.res.DrawablePainter(drawable)

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
