package animation.transition

import h3.r_2
import m1.c_2
import y.g0_2

/**
 * No checks are made here; size maps one r_2 to another and clip passes through.
 */
data class ChangeSize(
    val alignment: c_2,
    val size: (r_2) -> r_2,
    val animationSpec: g0_2<r_2>,
    val clip: Boolean
)
