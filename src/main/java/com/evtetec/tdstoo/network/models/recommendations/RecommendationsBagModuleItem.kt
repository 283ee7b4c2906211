/*
 * Contract for one bag recommendation: its product and a click listener of the
 * RecommendationsBagItemView listener type.
 */
package com.evtetec.tdstoo.network.models.recommendations

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView.RecommendationsViewClickListener

interface RecommendationsBagModuleItem {
    fun getRecommendationProduct(): RecommendationProduct
    fun getOnRecommendationItemClickListener(): RecommendationsViewClickListener
}
