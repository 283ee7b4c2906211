package app.checkout.bridge

import app.bottomdrawer.DrawerFragmentType
import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.ui.models.bag.TodaySavings
import app.promotions.PromotionConfig

/**
 * The text a bag drawer (SavingsDrawer) shows for its type, from whichever of the arguments that
 * type reads.
 */
interface PromoTextProvider {
    fun getPromoText(
        bagProduct: ProductLine?,
        promotionDetails: OcapiCouponPromotion?,
        promoDetail: PromotionConfig?,
        currentPromosResponse: BagPromoResponse?,
        todaySavings: TodaySavings?,
        drawerFragmentType: DrawerFragmentType
    ): String
}
