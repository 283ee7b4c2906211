/*
 * Applies a fill or stroke style from style to text paint, and maps its join and cap codes to
 * Android Paint enums. A j_2.a style selects fill. A k_2 copies stroke width, miter, join and cap
 * onto the paint and clears the path effect. Any other style leaves the paint unchanged.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import t1.u1_2
import t1.v1_2
import v1.g_2
import v1.j_2
import v1.k_2

class StrokeStyleSpan(
    private val style: g_2,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is returned from untouched.
        if (paint == null) return

        when (val currentStyle = style) {
            j_2.a -> {
                paint.style = Paint.Style.FILL
            }

            is k_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = currentStyle.f()
                paint.strokeMiter = currentStyle.d()
                paint.setStrokeJoin(currentStyle.c().toPaintJoin())
                paint.setStrokeCap(currentStyle.b().toPaintCap())
                // The path effect is read but never applied to the paint.
                currentStyle.e()
                paint.pathEffect = null
            }
        }
    }

    /**
     * Tests the code against each v1_2.a value through v1_2.e, in order. A code that matches none
     * becomes MITER.
     */
    private fun Int.toPaintJoin(): Paint.Join {
        return when {
            v1_2.e(this, v1_2.a.b()) -> Paint.Join.MITER
            v1_2.e(this, v1_2.a.c()) -> Paint.Join.ROUND
            v1_2.e(this, v1_2.a.a()) -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    /**
     * Tests the code against each u1_2.a value through u1_2.e, in order. A code that matches none
     * becomes BUTT.
     */
    private fun Int.toPaintCap(): Paint.Cap {
        return when {
            u1_2.e(this, u1_2.a.a()) -> Paint.Cap.BUTT
            u1_2.e(this, u1_2.a.b()) -> Paint.Cap.ROUND
            u1_2.e(this, u1_2.a.c()) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }
}
