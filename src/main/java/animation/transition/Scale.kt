package animation.transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.TransformOrigin

/**
 * A scale effect: the scale the content starts from (or ends at), the origin it scales around and
 * the spec that animates it.
 */
data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: FiniteAnimationSpec<Float>
)
