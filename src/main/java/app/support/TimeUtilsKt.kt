/*
 * Time helpers that work in seconds as Double and convert from and to epoch milliseconds.
 */
package app.support

import java.util.TimeZone

/**
 * Uses the default locale, so the decimal separator may be a comma.
 */
fun Double.formatDecimal(decimals: Int = 3): String = "%.${decimals}f".format(this)

fun nowSeconds(): Double = System.currentTimeMillis().millisToSeconds()

fun timezoneOffsetSeconds(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

fun Double.isInPast(): Boolean = nowSeconds() > this

/**
 * Truncates toward zero: 1.2345 seconds gives 1234 ms.
 */
fun Double.secondsToMillis(): Long = (this * 1000).toLong()

fun Long.millisToSeconds(): Double = (this * 0.001)
