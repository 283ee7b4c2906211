package com.evtetec.wdpro.support.dashboard.countdown

import com.evtetec.wdpro.facility.model.DigitZeroImage

/**
 * Look of one unit (days, hours, minutes or seconds) of a countdown clock: its color, and whether
 * zeros are replaced by images or hidden when not significant.
 */
data class Digit(
    val color: String? = null,
    val hasSubstituteForZero: Boolean? = null,
    val hideNonSignificantZeros: Boolean? = null,
    val zeroImages: DigitZeroImage? = null
)
