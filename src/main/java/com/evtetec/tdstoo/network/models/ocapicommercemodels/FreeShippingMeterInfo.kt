package com.evtetec.tdstoo.network.models.ocapicommercemodels

import com.google.gson.annotations.SerializedName

/**
 * Represents the data needed to display the Free Shipping Meter.
 * Contains information about the user's progress toward earning free shipping.
 */
data class FreeShippingMeterInfo(
    @SerializedName("conditionThreshold")
    val conditionThreshold: String? = null,
    @SerializedName("distanceFromThreshold")
    val distanceFromThreshold: String? = null,
    @SerializedName("percentToThreshold")
    val percentToThreshold: Float,
    @SerializedName("shippingDiscountType")
    val shippingDiscountType: String? = null,
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("promotionId")
    val promotionId: String? = null,
    @SerializedName("applied")
    val applied: Boolean,
) {
    /**
     * percentToThreshold is on a 0–100 scale, so 45 becomes 0.45.
     */
    val percentToThresholdNormalized: Float
        get() = (percentToThreshold / 100)
    /**
     * Exact float equality with 100; values such as 99.99 or 120 do not count as met.
     */
    val isThresholdMet: Boolean
        get() = percentToThreshold == 100f

    /**
     * Convenience property to check if the cart qualifies for free shipping
     */
    val hasEarnedFreeShipping: Boolean
        get() = isThresholdMet || shippingDiscountType == "free"
}
