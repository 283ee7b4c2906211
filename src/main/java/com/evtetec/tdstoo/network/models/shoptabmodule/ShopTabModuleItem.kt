/*
 * One image tile in a shop tab module, carrying accessibility text and a link target.
 */
package com.evtetec.tdstoo.network.models.shoptabmodule

interface ShopTabModuleItem {
    val imageTitle: String

    val imageId: String

    val accessibilityText: String

    val linkTargetType: String

    val linkTarget: String
}
