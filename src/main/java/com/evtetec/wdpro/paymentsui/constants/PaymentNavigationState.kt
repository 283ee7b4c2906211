package com.evtetec.wdpro.paymentsui.constants

/**
 * Whether the payment screen is being reviewed before the order is placed (Review) or is still
 * being edited (UnReview).
 */
enum class PaymentNavigationState {
    Review,
    UnReview
}
