/*
 * Value holder for ShopTabModuleItem; as a data class, its equality, hashCode and copy are based
 * on all five fields.
 */
package com.evtetec.tdstoo.network.models.shoptabmodule

data class TrendingCollaborationItem(
        override val imageTitle: String, override val imageId: String, override val accessibilityText: String,
        override val linkTargetType: String, override val linkTarget: String
) : ShopTabModuleItem {

}
