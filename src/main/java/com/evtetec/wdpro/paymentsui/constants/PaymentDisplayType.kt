package com.evtetec.wdpro.paymentsui.constants

/**
 * The look of the payment flow a host asks for when it builds a PaymentFragment.
 */
enum class PaymentDisplayType {
    HYPERION,
    SHOP_DISNEY,
    ONE_CLICK
}
