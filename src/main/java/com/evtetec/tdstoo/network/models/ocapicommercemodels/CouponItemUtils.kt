/*
 * Reads a basket coupon item: its first promotion id, and whether it is applied to a basket
 * product.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels

import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.CouponStatus

object CouponItemUtils {
    fun getInvalidCouponId(ocapiCouponitem: OcapiCouponitem): String {
        // A null or empty promotion id list yields an empty string.
        return ocapiCouponitem.listPromotionIds?.takeIf { it.isNotEmpty() }?.first() ?: ""
    }

    fun isPromotionApplied(
        ocapiCouponitem: OcapiCouponitem,
        productItems: List<OcapiBasketItem>?
    ): Boolean {
        // Every product item's price adjustments are checked; a null or empty list gives
        // false.
        return productItems?.any { item ->
            item.priceAdjustment?.any {
                // The status must also be APPLIED, so a matching code alone gives false, and a
                // null adjustment list counts as no match.
                it.couponCode == ocapiCouponitem.code &&
                        ocapiCouponitem.statusCode == CouponStatus.APPLIED
            } == true
        } ?: false
    }
}
