/*
 * Holds one dynamic data setting: position, type, two separators and three nullable fields, each
 * defaulting to zero or an empty string.
 */
package com.evtetec.wdpro.analytics.products

data class DynamicDataConfiguration(
    val position: Int = 0,
    val type: String = "",
    val dataSeparator: String = "",
    val keyValueSeparator: String = "",
    val valueKey: String? = "",
    val eventGroupingRange: String? = "",
    val eventGroupingName: String? = ""
)
