/*
 * Sets a stroke width and a shader on text paint, where the shader is built by shaderFactory from
 * the span's size. The size lives in sizeState, and shaderState's lambda reads it whenever a
 * shader is needed.
 */
package app.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import s1.m_2
import t1.o1_2
import y2.j_2
import z0.q3_2

class ShaderSpan(
    val shaderFactory: o1_2,
    private val strokeWidth: Float,
) : CharacterStyle(), UpdateAppearance {
    private val sizeState = q3_2.g(m_2.c(m_2.b.a()), null, 2, null)

    /**
     * The getter unwraps the Long from the m_2 value, and the setter wraps it again before
     * storing.
     */
    var size: Long
        get() = (sizeState.value as m_2).m()
        set(value) {
            sizeState.value = m_2.c(value)
        }

    private val shaderState = q3_2.b {
        // Gives null rather than calling shaderFactory when size equals this fixed constant or
        // m_2.k(size) holds, so the paint ends up with no shader.
        if (size == 9205357640488583168L || m_2.k(size)) null else shaderFactory.b(
            size
        )
    }

    override fun updateDrawState(paint: TextPaint) {
        j_2.a(paint, strokeWidth)
        paint.shader = shaderState.value as Shader?
    }
}
