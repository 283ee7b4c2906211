package mappers

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.Promotion
import com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter.PromotionItem

/**
 * Turns the promotions of an order line into the rows its product tile lists: each order promotion
 * becomes a [PromotionItem] with its promotion id, titled by its callout message (else its name).
 * Entries that are not order promotions, and a null list, give no rows.
 */
class PromotionMapper {

    fun map(promotions: List<Any>?): List<Any?> =
        promotions.orEmpty().filterIsInstance<Promotion>().map { promotion ->
            PromotionItem(DTSSOrderPromotion().apply {
                promotionId = promotion.promoID.orEmpty()
                couponCode = promotion.calloutMsg ?: promotion.promoName
            })
        }
}
