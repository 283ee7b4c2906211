/*
 * Acts as a callback that delivers loaded basket promotions to the view model through
 * onBasketPromotionsLoaded, rather than through a plain result setter.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion

class PromotionsHandler(private val viewModel: MyBagViewModel) :
    (OcapiCouponPromotion) -> Unit {
    override fun invoke(promotions: OcapiCouponPromotion) {
        viewModel.onBasketPromotionsLoaded(promotions)
    }
}
