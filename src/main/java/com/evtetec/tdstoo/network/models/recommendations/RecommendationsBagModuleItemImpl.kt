/*
 * Holds a recommendation product and a click listener given at construction, and returns both
 * unchanged through the bag item contract.
 */
package com.evtetec.tdstoo.network.models.recommendations

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView.RecommendationsViewClickListener

class RecommendationsBagModuleItemImpl(
    private val recommendationProduct: RecommendationProduct,
    private val getOnRecommendationsItemClickListener: RecommendationsViewClickListener
) : RecommendationsBagModuleItem {
    override fun getRecommendationProduct(): RecommendationProduct = recommendationProduct

    /**
     * Returns the listener stored from the constructor, so every call yields the same instance.
     */
    override fun getOnRecommendationItemClickListener(): RecommendationsViewClickListener =
        getOnRecommendationsItemClickListener
}
