/*
 * Describes a titled group of shop tab items that can report whether it is valid.
 */
package com.evtetec.tdstoo.network.models.shoptabmodule

interface ShopTabModule {
    val title: String

    val itemList: List<ShopTabModuleItem>

    fun isValid(): Boolean
}
