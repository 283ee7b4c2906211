/*
 * Wraps one RecommendationsModule as a data-class row, passing the fixed code 2408 to
 * FlatRecyclerViewType.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.detail

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule

data class PDPRecommendationsViewType(
    val recommendationsModule: RecommendationsModule
):
    FlatRecyclerViewType(2408)
