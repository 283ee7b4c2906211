package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.TeldeZoResponse

/**
 * Success callback that passes the promotions response straight to the view model.
 */
class AllPromotionsHandler2(private val viewModel: MyBagViewModel) :
    (TeldeZoResponse) -> Unit {
    override fun invoke(allPromotions: TeldeZoResponse) {
        viewModel.setAllPromotionsResult(allPromotions)
    }
}
