/*
 * Builds the coupon promotions to show for a basket. It keeps only the coupon's base promotions
 * that the view model reports as having a deal, and maps each one against the basket.
 */
package app.basket3

import promotion.CouponPromotionMapper
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.network.models.ocapicommercemodels.PromotionViewModel

class CouponPromotions(private val ocapiBasket: OcapiBasket,
                       private val ocapiCouponPromotion: OcapiCouponPromotion,
                       private val promotionViewModel: PromotionViewModel) {

    fun buildPromotions(): List<*> {
        // A null or empty list yields an empty result; null entries are dropped, and a new
        // CouponPromotionMapper is used for each kept promotion.
        return if (!ocapiCouponPromotion.basePromotionModel.isNullOrEmpty()) {
            ocapiCouponPromotion.basePromotionModel
                .filterNotNull()
                .filter { basePromo ->
                    promotionViewModel.hasDeal(basePromo.id)
                }
                .map { promotion ->
                    CouponPromotionMapper().map(ocapiBasket, promotion)
                }
        } else {
            emptyList<Any?>()
        }
    }
}
