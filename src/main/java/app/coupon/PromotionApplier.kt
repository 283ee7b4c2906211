package app.coupon

import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import rx.Observable

/**
 * Looks up a coupon promotion by its code through OCAPI (promotions/{promoCode}); the bag then
 * shows the promotion it answers.
 */
class PromotionApplier(private val ocApiAdapter: OCApiAdapter) {

    fun applyPromotion(promoCode: String): Observable<OcapiCouponPromotion> =
        ocApiAdapter.addPromotion(promoCode)
}
