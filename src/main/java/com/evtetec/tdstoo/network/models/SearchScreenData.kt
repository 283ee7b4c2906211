package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule

/**
 * Search Screen data
 */
data class SearchScreenData(
        val trendingCollaborations: ShopTabModule,
        val recentlyViewedModel: RecentlyViewedModule,
        var recentlySearchTerms: RecentSearchTerms,
)
