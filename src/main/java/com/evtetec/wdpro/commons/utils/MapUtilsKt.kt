/*
 * Map lookups that accept a null map and fall back to a default when the map is null or lacks the
 * key.
 */
@file:JvmName("MapUtilsKt")

package com.evtetec.wdpro.commons.utils

fun Map<String, String>?.getOrDefaultValue(key: String, default: String): String {
    var returnValue = default
    this?.let { eventParams ->
        eventParams[key]?.let { mapValue ->
            returnValue = mapValue
        }
    }

    return returnValue
}

fun Map<String, String>?.getOrEmpty(key: String): String {
    return getOrDefaultValue(key, "")
}
