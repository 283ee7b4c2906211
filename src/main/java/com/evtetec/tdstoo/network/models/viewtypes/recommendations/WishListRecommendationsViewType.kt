/*
 * Wraps a recommendations module as flat recycler type 2204; the data-class equality compares only
 * that module.
 */
package com.evtetec.tdstoo.network.models.viewtypes.recommendations

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule

data class WishListRecommendationsViewType(
    val recommendationsModule: RecommendationsModule
) : FlatRecyclerViewType(2204)
