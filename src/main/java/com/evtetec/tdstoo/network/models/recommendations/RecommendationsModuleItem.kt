/*
 * Contract for a recommendation item: its product, a callback that reports the item as viewed, and
 * a click listener of the WishListItemDisplay listener type.
 */
package com.evtetec.tdstoo.network.models.recommendations

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay.ItemClickListener

interface RecommendationsModuleItem {
    fun onViewRecommenderCallback()
    fun getRecommendationProduct(): RecommendationProduct
    val onProductItemViewClickListener: ItemClickListener
}
