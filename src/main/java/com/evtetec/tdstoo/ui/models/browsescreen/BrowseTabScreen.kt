/*
 * Groups what one browse tab screen shows: category entries, franchise items, a trending
 * collaborations shop module and a recently viewed module.
 */
package com.evtetec.tdstoo.ui.models.browsescreen

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView

data class BrowseTabScreen(
    val categories: List<CategoryView>,
    val franchises : List<FranchiseItem>,
    val trendingCollaborations: ShopTabModule,
    val recentlyViewed: RecentlyViewedModule
)
