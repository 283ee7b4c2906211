/*
 * Contract for one recently viewed item's display and link data, plus a hook that reports the item
 * as viewed.
 */
package com.evtetec.tdstoo.network.models.recentlyviewed

import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered

interface RecentlyViewedModuleItem {
    fun viewRecommenderCallback()
    fun getImageId(): String
    fun getAccessibilityText(): String
    fun getLinkTargetType(): String
    fun getLinkTarget(): String
    fun getPricesOffered(): PricesOffered
}
