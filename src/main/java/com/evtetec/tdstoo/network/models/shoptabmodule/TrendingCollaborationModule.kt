/*
 * Shop tab module for trending collaborations, holding a title and its items.
 */
package com.evtetec.tdstoo.network.models.shoptabmodule

data class TrendingCollaborationModule(override val title: String, override val itemList: List<ShopTabModuleItem>) : ShopTabModule {

    /**
     * Valid only when at least one item exists; the title is never checked.
     */
    override fun isValid(): Boolean {
        return itemList.isNotEmpty()
    }
}
