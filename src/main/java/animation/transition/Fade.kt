/*
 * Holds a target alpha and the Float animation spec that drives it.
 */
package animation.transition

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: FiniteAnimationSpec<Float>
)
