package animation.transition

import y.g0_2

/**
 * alpha is not range checked here; it travels with its animationSpec.
 */
data class Fade(
    val alpha: Float,
    val animationSpec: g0_2<Float>
)
