package com.evtetec.wdpro.paymentsui.utils

import kotlin.math.round as rint

fun Double?.isNotPositive() = this == null || this <= 0
/**
 * Treats the Int as hundredths, so 1234 becomes 12.34.
 */
fun Int.toDoubleAndShift() = (this / 100.0).round(2)
inline fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return rint(this * multiplier) / multiplier
}

/**
 * Function forms of the extensions above, for callers that pass the value as an argument.
 */
@JvmName("roundOf")
fun round(value: Double, decimals: Int): Double = value.round(decimals)

@JvmName("isNotPositiveOf")
fun isNotPositive(value: Double?): Boolean = value.isNotPositive()
