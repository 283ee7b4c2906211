/*
 * Builds basket promotions for deals the view model marks as invalid and not yet applied. Each
 * match is mapped with BasketPromotionMapper against the basket, and a null or empty promotion
 * list gives an empty result.
 */
package app.basket3

import promotion.BasketPromotionMapper
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.network.models.ocapicommercemodels.PromotionViewModel

class InvalidDealPromotions(private val ocapiBasket: OcapiBasket,
                            private val promotionViewModel: PromotionViewModel,
                            private val ocapiCouponPromotion: OcapiCouponPromotion) {

    fun buildPromotions(): List<*> {
        return if (!ocapiCouponPromotion.basePromotionModel.isNullOrEmpty()) {
            // hasInvalidDeal is checked first, so getInvalidDealBy is only called for ids that
            // have an invalid deal, thanks to && short-circuiting.
            ocapiCouponPromotion.basePromotionModel
                .filterNotNull()
                .filter { basePromo ->
                    promotionViewModel.hasInvalidDeal(basePromo.id) && !promotionViewModel.getInvalidDealBy(basePromo.id).wasApplied()
                }
                .map { promotion ->
                    BasketPromotionMapper().map(ocapiBasket, promotion)
                }
        } else {
            emptyList<Any?>()
        }
    }
}
