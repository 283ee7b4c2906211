package animation.transition

import t1.g0_2
import t1.i0_2
import u1.c_2
import u1.g_2
import y.p1_2
import y.p_2
import y.r1_2

object SizeVectorConverters {
    // 변환 전 값은 고정된 색 공간으로 옮겨 벡터로 만들고, 되돌릴 때 각 성분을 범위 안으로 자른 뒤
    // 요청된 색 공간으로 변환합니다.
    private val sizeConverter: (c_2) -> p1_2 = { colorSpace ->
        r1_2.a(
            { color: g0_2 ->
                val colorConverted = g0_2.k(color.w(), g_2.a.t())
                p_2(
                    g0_2.p(colorConverted),
                    g0_2.t(colorConverted),
                    g0_2.s(colorConverted),
                    g0_2.q(colorConverted)
                )
            },
            { vector: p_2 ->
                val red = vector.g().coerceIn(0f, 1f)
                val green = vector.h().coerceIn(-0.5f, 0.5f)
                val blue = vector.i().coerceIn(-0.5f, 0.5f)
                val alpha = vector.f().coerceIn(0f, 1f)

                // The clamped vector is built in the fixed space first, then converted to the
                // requested colorSpace.
                g0_2.i(g0_2.k(i0_2.a(red, green, blue, alpha, g_2.a.t()), colorSpace))
            }
        )
    }

    fun getVectorConverter(color: g0_2.a_2):
            (c_2) -> p1_2 = sizeConverter
}
