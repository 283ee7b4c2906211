/*
 * Adapts one RecommendationProduct to the RecommendationsModuleItem interface, carrying the
 * recommendation UUID and a click listener for the item view. The creator supplies the
 * view-tracking callback, which receives the product's id together with the UUID.
 */
package com.evtetec.tdstoo.network.models.noresultsplp

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay

class RecommendationsModuleItemImpl(
    private val recommendationProduct: RecommendationProduct,
    private val recoUUID: String,
    private val viewRecommenderCallback: (assetId: String?,
                                          recoUUID: String) -> Unit,
    override val onProductItemViewClickListener: WishListItemDisplay.ItemClickListener
    ) : RecommendationsModuleItem {

    override fun getRecommendationProduct(): RecommendationProduct {
        return recommendationProduct
    }

    /**
     * Passes the product id and the stored UUID to the creator's callback.
     */
    override fun onViewRecommenderCallback() {
        viewRecommenderCallback.invoke(recommendationProduct.getId(), recoUUID)
    }
}
