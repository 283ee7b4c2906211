/*
 * Holds the master key, the product and field separators, and the dynamic eVar and event settings.
 */
package com.evtetec.wdpro.analytics.products

data class TemplateCustomConfiguration constructor(
    val masterKey: String="",
    val productsSeparator: String = "",
    val dataSeparator: String ="",
    val dynamicDataConfiguration: List<DynamicDataConfiguration> = listOf()
)
