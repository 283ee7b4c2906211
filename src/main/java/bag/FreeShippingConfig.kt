package bag

/**
 * Callbacks of the bag's free-shipping meter: the restrictions link opens the promotion, the
 * apply-code section applies the meter's coupon code.
 */
interface FreeShippingConfig {
    fun openPromotion(promotionId: String)
    fun applyCoupon(couponCode: String)
}
