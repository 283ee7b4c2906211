/*
 * Holds mutable state for a flat recycler row of view type 1100: a no-results flag, the searched
 * term and optional recommendations.
 */
package com.evtetec.tdstoo.network.models.viewtypes.search

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

class NoResultsFoundViewType(
    var showNoResults: Boolean = false,
    var searchTerm: String? = "",
    var recommendationsResponse: EinsteinRecommendationsResponse?
) : FlatRecyclerViewType(1100)
