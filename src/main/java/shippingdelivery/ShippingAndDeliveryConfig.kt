package shippingdelivery

/**
 * What the order detail's shipping section shows: its title, the "shipping to" label, the address
 * and two more lines (ShippingItem fills them with the delivery method and the delivery date).
 */
interface ShippingAndDeliveryConfig {
    fun getShippingInfoTitle(): String?
    fun getShippingToLabel(): String?
    fun getAddress(): String?
    fun getRecipientName(): String
    fun getPhone(): String
}
