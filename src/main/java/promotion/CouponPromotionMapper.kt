package promotion

import app.promotion.PromotionConfig
import com.evtetec.tdstoo.network.models.ocapicommercemodels.BasePromotionModel
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

/**
 * Maps a coupon promotion the basket has a deal for to its bag row.
 */
class CouponPromotionMapper {
    fun map(basket: OcapiBasket, promotion: BasePromotionModel): PromotionConfig =
        BagPromotion(promotion, hasDeal = true)
}
