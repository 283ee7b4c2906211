/*
 * Data-class implementation of the recently viewed module contract.
 */
package com.evtetec.tdstoo.network.models.recentlyviewed

data class RecentlyViewedModuleImpl(
    override val title: String,
    override val itemList:
    List<RecentlyViewedModuleItem>): RecentlyViewedModule{
    /**
     * Only a non-empty item list counts; the title is never checked.
     */
    override fun isValid() = itemList.isNotEmpty()
}
