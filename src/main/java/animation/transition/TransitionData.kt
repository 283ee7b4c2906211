/*
 * Groups optional fade, slide, size and scale effects with a hold flag and extras.
 */
package animation.transition

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any?> = mapOf(),
)
