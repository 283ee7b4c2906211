/*
 * Builds the text shown in a bottom drawer, where the drawer type picks which of several optional
 * inputs to read. Callers pass every source that might apply, and each branch reads only its own
 * one. Savings text wraps the savings body with a stylesheet link. The shipping note joins up to
 * three product fields with spaces. The other branches take one nullable field and fall back to an
 * empty string, so a missing input yields blank text rather than an exception.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import app.teldezo.ProductLine
import app.bottomdrawer.DrawerFragmentType
import app.checkout.bridge.PromoTextProvider
import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.ui.models.bag.TodaySavings
import app.promotions.PromotionConfig

class BagPromoTextFactory : PromoTextProvider {
    override fun getPromoText(
        bagProduct : ProductLine?,
        promotionDetails: OcapiCouponPromotion?,
        promoDetail: PromotionConfig?,
        currentPromosResponse: BagPromoResponse?,
        todaySavings: TodaySavings?,
        drawerFragmentType: DrawerFragmentType
    ): String {
        // Drawer types with no branch here get an empty string, so adding a new drawer type needs
        // a new case to show any text.
        val promoText = when(drawerFragmentType) {
            DrawerFragmentType.SAVINGS_DETAIL -> todaySavingsText(todaySavings)
            DrawerFragmentType.CURRENT_PROMOS -> currentPromosResponseText(currentPromosResponse)
            DrawerFragmentType.SHIPPING_NOTE -> shippingNoteText(bagProduct)
            DrawerFragmentType.PROMO_DETAIL -> promoDetailText(promoDetail)
            DrawerFragmentType.FREE_SHIPPING_PROMO_DETAIL -> promotionDetailsText(
                promotionDetails
            )
            else -> ""
        }
        return promoText
    }

    /**
     * Puts the CSS value into the link's href and writes the body HTML straight after it, so the
     * result is meant to be rendered as HTML.
     */
    private fun todaySavingsText(todaySavings: TodaySavings?): String {
        return String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\" />%s",
            todaySavings?.todaySavingsCSS,
            todaySavings?.todaySavingsBody)
    }

    private fun currentPromosResponseText(currentPromosResponse: BagPromoResponse?): String {
        return currentPromosResponse?.htmlText ?: ""
    }

    /**
     * Returns an empty string for a null product or when hasAdditionalMessage is false, so the
     * shipping fields are read only for products that report an extra message.
     */
    private fun shippingNoteText(purchaseProduct: ProductLine?) : String =
        with(purchaseProduct) {
            if (purchaseProduct?.hasAdditionalMessage() == true) {
                joinShippingText(
                    purchaseProduct.shippingRestrictions,
                    purchaseProduct.shippingMessage,
                    purchaseProduct.handlingCharge)
            } else {
                ""
            }
        }

    private fun promoDetailText(promoDetail: PromotionConfig?) : String {
        return promoDetail?.description ?: ""
    }

    private fun promotionDetailsText(promotionDetails: OcapiCouponPromotion?) : String {
        // Only the first base promotion's details are used; an empty or missing list gives an
        // empty string.
        return promotionDetails?.basePromotionModel?.firstOrNull()?.details ?: ""
    }

    /**
     * Each non-empty part except the last is followed by one space, and empty parts are dropped.
     * For example, restrictions "A", message null and charge "B" give "A B", while restrictions
     * "A", message "M" and charge null give "A M " with a trailing space.
     */
    private fun joinShippingText(
        shippingRestrictions: String?,
        shippingMessage: String?,
        handlingCharge: String?
    ) : String{
        return appendSpaceForShipping(shippingRestrictions) +
                appendSpace(shippingMessage) +
                nullToEmpty(handlingCharge)
    }

    private fun nullToEmpty(text: String?): String {
        return if (text.isNullOrEmpty()) "" else text
    }

    private fun appendSpace(text: String?): String {
        return if (!text.isNullOrEmpty()) "$text " else ""
    }

    private fun appendSpaceForShipping(text: String? ): String {
        return if (!text.isNullOrEmpty()) "$text " else ""
    }


}
