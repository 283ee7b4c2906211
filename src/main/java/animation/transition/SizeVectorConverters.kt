/*
 * Lets colors animate in Oklab: getVectorConverter returns a factory that, given a target color
 * space, builds a TwoWayConverter. Its forward half packs a color into four floats, and its
 * reverse half rebuilds a color in that space.
 */
package animation.transition

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object SizeVectorConverters {
    // 변환 전 값은 고정된 색 공간으로 옮겨 벡터로 만들고, 되돌릴 때 각 성분을 범위 안으로 자른 뒤
    // 요청된 색 공간으로 변환합니다.
    private val sizeConverter: (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D> = { colorSpace ->
        TwoWayConverter(
            { color: Color ->
                val colorConverted = color.convert(ColorSpaces.Oklab)
                // Alpha goes into v1 and the three Oklab components go into v2 to v4, so the
                // reverse lambda must read them in that order.
                AnimationVector4D(
                    colorConverted.alpha,
                    colorConverted.red,
                    colorConverted.green,
                    colorConverted.blue
                )
            },
            { vector: AnimationVector4D ->
                val red = vector.v2.coerceIn(0f, 1f)
                // Interpolated vectors can overshoot and get clamped here. For example, v3 = 0.7
                // becomes 0.5, v4 = -0.8 becomes -0.5, and an alpha v1 of 1.2 becomes 1.
                val green = vector.v3.coerceIn(-0.5f, 0.5f)
                val blue = vector.v4.coerceIn(-0.5f, 0.5f)
                val alpha = vector.v1.coerceIn(0f, 1f)

                Color(red, green, blue, alpha, ColorSpaces.Oklab).convert(colorSpace)
            }
        )
    }

    fun getVectorConverter(color: Color.Companion):
            (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D> = sizeConverter
}
