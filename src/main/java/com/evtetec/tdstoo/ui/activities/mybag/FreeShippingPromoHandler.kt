package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

/**
 * Acts as a callback that sends the basket returned for the free-shipping promo to the view
 * model's add-coupon result.
 */
class FreeShippingPromoHandler(private val viewModel: MyBagViewModel) :
    (OcapiBasket) -> Unit {
    override fun invoke(bag: OcapiBasket) {
        viewModel.setAddCouponResult(bag)
    }
}
