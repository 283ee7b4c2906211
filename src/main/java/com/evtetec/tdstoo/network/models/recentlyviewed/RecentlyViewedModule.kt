/*
 * Contract for a titled list of recently viewed items with a validity check.
 */
package com.evtetec.tdstoo.network.models.recentlyviewed

interface RecentlyViewedModule {
    fun isValid(): Boolean
    val title: String
    val itemList: List<RecentlyViewedModuleItem>
}
