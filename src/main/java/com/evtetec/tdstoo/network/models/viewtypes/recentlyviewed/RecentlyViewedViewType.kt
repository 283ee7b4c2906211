/*
 * Pairs a recently viewed module with a callback that takes one of its items, as a flat recycler
 * row with type code 2005.
 */
package com.evtetec.tdstoo.network.models.viewtypes.recentlyviewed

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem

data class RecentlyViewedViewType(
    val recentlyViewedModule: RecentlyViewedModule,
    val behavior: (recentlyViewedModuleItem: RecentlyViewedModuleItem) -> Unit
) : FlatRecyclerViewType(2005)
