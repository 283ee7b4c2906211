/*
 * Mutable holder of a title, recommended terms and an optional recommendations response.
 */
package com.evtetec.tdstoo.ui.models.productlistpage

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse

data class EmptyItem(
    var title: String = "",
    var recommendedTerms: List<String> = emptyList(),
    var data: EinsteinRecommendationsResponse? = null
)
