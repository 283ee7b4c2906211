/*
 * Supplies a fixed text resource and navigation entry to CallToAction. A null content description
 * falls back to the base class's resource.
 */
package com.evtetec.wdpro.support.views

import com.evtetec.wdpro.aligator.NavigationEntry

class SimpleCallToAction @JvmOverloads constructor(
    private val txt: Int,
    private val navigation: NavigationEntry<*>,
    val analyticsAction: String? = null,
    private val contentDescription: Int? = null
) : CallToAction() {
    override fun textResource() = txt

    override fun getNavigationEntry() = navigation

    override fun contentDescriptionResource() = contentDescription ?: super.contentDescriptionResource()
}
