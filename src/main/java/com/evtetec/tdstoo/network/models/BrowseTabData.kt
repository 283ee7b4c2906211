package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule

/**
 * Container for the data of the Browse tab.
 *
 * @property category The category info.
 * @property franchises List of franchise items for the browse view.
 * @property trendingCollaborations Module of trending collaborations.
 * @property recommendationsResponse API response containing recommendation results.
 */
data class BrowseTabData(
    val category: Category,
    val franchises: List<FranchiseItem>,
    val trendingCollaborations: ShopTabModule,
    val recommendationsResponse: EinsteinRecommendationsResponse
)
