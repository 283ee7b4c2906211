/*
 * Pairs a template string with a TemplateCustomConfiguration; the defaults are an empty template
 * and a no-argument TemplateCustomConfiguration.
 */
package com.evtetec.wdpro.analytics.products

data class ProductsConfiguration(
    val templateCustomConfiguration: TemplateCustomConfiguration = TemplateCustomConfiguration(),
    val template: String = ""
)
