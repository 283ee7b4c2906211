package com.evtetec.wdpro.support.dashboard.countdown

/**
 * Configuration of the units of a countdown clock, with the zero image used when a unit has none.
 */
data class CountdownDigits(
    val days: Digit? = null,
    val hours: Digit? = null,
    val minutes: Digit? = null,
    val seconds: Digit? = null,
    val zeroImage: String? = null
)
