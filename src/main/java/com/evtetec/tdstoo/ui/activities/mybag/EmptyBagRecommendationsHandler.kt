package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse

/**
 * Acts as a callback that routes Einstein recommendations, loaded while the bag is empty, to the
 * view model, which emits them as a recommendations result.
 */
class EmptyBagRecommendationsHandler(
    private val viewModel: MyBagViewModel
) : (EinsteinRecommendationsResponse) -> Unit {

    override fun invoke(response: EinsteinRecommendationsResponse) {
        viewModel.emitRecommendationsResult(response)
    }
}
