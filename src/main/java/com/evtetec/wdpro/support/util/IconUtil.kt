/*
 * Parses a hex code, or the default when empty, into a one-character string, e.g. "41" gives "A".
 */
package com.evtetec.wdpro.support.util

@JvmOverloads
fun String?.toIcon(defaultIcon: String? = null): String? {
    val flexHex = if (isNullOrEmpty()) defaultIcon else this
    var icon: Int? = flexHex?.toIntOrNull(16)
    return icon?.toChar()?.toString()
}
