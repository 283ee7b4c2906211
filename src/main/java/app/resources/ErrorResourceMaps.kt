package app.resources

/**
 * The store's checkout error keys and the local messages shown for them. Keys not listed here
 * keep the server's own message.
 */
object ErrorResourceMaps {

    /**
     * Keys whose message needs no parameters.
     */
    @JvmField
    val singleErrorMessageIds: Map<String?, Int> = mapOf(
        "VB_15" to StringResources.shipping_method_product_restrictions_error_first_message
    )

    /**
     * Login error keys that mean the operation was retried and failed again.
     */
    @JvmField
    val retryErrorKeys: Set<String?> = emptySet()

    /**
     * Messages that name several products at once ("{productName}" takes them all).
     */
    @JvmField
    val multipleErrorResIds: Map<String?, Int> = mapOf(
        "VB_11" to StringResources.error_multiple_low_stock,
        "VB_6" to StringResources.error_multiple_out_stock,
        "IR_3" to StringResources.error_multiple_out_stock
    )

    /**
     * Messages for one product.
     */
    @JvmField
    val errorCodeResIds: Map<String?, Int> = mapOf(
        "VB_11" to StringResources.error_single_low_stock,
        "VB_6" to StringResources.error_single_out_stock,
        "IR_3" to StringResources.error_single_out_stock
    )
}
