package payment

/**
 * One payment method of an order as the order detail's payment card shows it.
 */
interface PaymentMethodConfig {
    fun getCardName(): String?
    fun getCardType(): String?
    fun getPaymentMethodName(): String?
    fun getCardNumber(): String?
    fun getCardLogo(): String?
    fun isCardNumberVisible(): Boolean
    fun isCardImageVisible(): Boolean
    fun isPaymentCardRequired(): Boolean
}
