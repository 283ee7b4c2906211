package com.evtetec.wdpro.paymentsui.utils

import kotlin.math.round as rint

fun Double?.isNotPositive() = this == null || this <= 0
/**
 * Treats the Int as hundredths, so 1234 becomes 12.34.
 */
fun Int.toDoubleAndShift() = (this / 100.0).round(2)
inline fun Double.round(decimals: Int): Double {
    var multiplier = 1.0.toDouble()
    repeat(decimals) { multiplier *= 10 }
    return rint(this * multiplier) / multiplier
}
