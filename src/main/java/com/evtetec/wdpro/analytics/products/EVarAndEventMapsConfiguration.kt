/*
 * Holds parallel eVar and event settings, each with a position, type and two separators; events
 * also carry value key and grouping fields, all defaulting to zero or empty.
 */
package com.evtetec.wdpro.analytics.products

data class EVarAndEventMapsConfiguration(
    val eVarPosition: Int = 0,
    val eVarType: String = "",
    val eVarDataSeparator: String = "",
    val eVarKeyValueSeparator: String = "",
    val eventPosition: Int = 0,
    val eventType: String = "",
    val eventDataSeparator: String = "",
    val eventKeyValueSeparator: String = "",
    val eventValueKey: String = "",
    val eventGroupingRange: String = "",
    val eventGroupingName: String = ""
)
