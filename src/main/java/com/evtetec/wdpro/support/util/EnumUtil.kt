/*
 * Finds an enum constant by case-insensitive name, returning null when none matches.
 */
package com.evtetec.wdpro.support.util

inline fun <reified T : Enum<*>> enumValueOrNull(name: String): T? =
    T::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
