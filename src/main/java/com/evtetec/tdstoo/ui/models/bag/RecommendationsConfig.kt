package com.evtetec.tdstoo.ui.models.bag

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule

/**
 * Configuration for recommendations module.
 */
data class RecommendationsConfig(
    val module: RecommendationsModule? = null,
    val onRecommendationClick: (IWishListProduct) -> Unit = {}
)
