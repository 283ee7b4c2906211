package animation

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * An overshooting pop-in: a cosine wave of [frequency] whose swing around the end value dies out
 * at the rate set by [amplitude].
 */
class BounceInterpolator(
    private val amplitude: Double,
    private val frequency: Double
) : Interpolator {

    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
