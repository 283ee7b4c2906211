package promotion

import app.promotion.PromotionConfig
import com.evtetec.tdstoo.network.models.ocapicommercemodels.BasePromotionModel
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

/**
 * Maps a promotion whose deal is invalid for the basket (not applied) to its bag row.
 */
class BasketPromotionMapper {
    fun map(basket: OcapiBasket, promotion: BasePromotionModel): PromotionConfig =
        BagPromotion(promotion, hasDeal = false)
}
