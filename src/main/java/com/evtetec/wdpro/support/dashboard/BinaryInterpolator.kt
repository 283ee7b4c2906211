package com.evtetec.wdpro.support.dashboard

import android.view.animation.Interpolator

/**
 * Jumps instead of blending: the first half of the animation stays at the start value and the
 * second half at the end value (PillButton's text colour flips as the fill passes the middle).
 */
class BinaryInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = if (input < 0.5f) 0f else 1f
}
