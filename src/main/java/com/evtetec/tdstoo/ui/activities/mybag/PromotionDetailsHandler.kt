/*
 * Acts as a callback that hands a fetched coupon promotion to the view model's promotion result
 * for display as promotion detail.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion

class PromotionDetailsHandler(private val viewModel: MyBagViewModel) :
    (OcapiCouponPromotion) -> Unit {
    override fun invoke(promotion: OcapiCouponPromotion) {
        viewModel.setPromotionResult(promotion)
    }
}
