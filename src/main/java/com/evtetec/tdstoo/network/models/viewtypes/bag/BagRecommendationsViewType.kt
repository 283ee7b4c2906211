/*
 * Row model that wraps a recommendations module for the bag, and passes 1010 to
 * FlatRecyclerViewType, which differs from the 1001 that BagItemViewType passes.
 */
package com.evtetec.tdstoo.network.models.viewtypes.bag

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule

data class BagRecommendationsViewType(
    val recommendationsModule: RecommendationsModule
) : FlatRecyclerViewType(1010)
