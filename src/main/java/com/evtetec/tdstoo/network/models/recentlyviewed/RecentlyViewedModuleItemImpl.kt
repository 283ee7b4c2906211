/*
 * Immutable item that returns its constructor values and, when viewed, hands its link target and
 * recommendation UUID to the injected function.
 */
package com.evtetec.tdstoo.network.models.recentlyviewed

import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered

class RecentlyViewedModuleItemImpl(
    private val imageId: String,
    private val accessibilityText: String,
    private val linkTargetType: String,
    private val linkTarget: String,
    private val recoUUID: String,
    private val pricesOffered: PricesOffered,
    private val viewRecommender: (String, String) -> Unit)
: RecentlyViewedModuleItem {
    /**
     * Passes the link target first and recoUUID second, in the order the injected (String, String)
     * function receives them.
     */
    override fun viewRecommenderCallback() {
        viewRecommender(getLinkTarget(), recoUUID)
    }

    override fun getImageId(): String = imageId

    override fun getAccessibilityText(): String = accessibilityText

    override fun getLinkTargetType(): String = linkTargetType

    override fun getLinkTarget(): String = linkTarget

    override fun getPricesOffered(): PricesOffered = pricesOffered
}
