package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule

/**
 * Data class to hold the trending collaborations, recommender and recent searches data.
 */
data class RecentSearchAndRecommenderData(
    val trendingCollaborations: ShopTabModule,
    val einsteinResponse: EinsteinRecommendationsResponse,
    val recentSearchTerms: RecentSearchTerms
)
