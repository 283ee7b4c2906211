/*
 * Acts as a callback that passes a loaded bag promotions response straight to the view model's
 * all-promotions result.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.BagPromoResponse

class AllPromotionsHandler(private val viewModel: MyBagViewModel) :
    (BagPromoResponse) -> Unit {
    override fun invoke(allPromotions: BagPromoResponse) {
        viewModel.setAllPromotionsResult(allPromotions)
    }
}
