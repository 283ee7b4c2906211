package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A payment session as the service returns it: the guest, the content (copy, address data,
 * validation rules), the financial and client settings, and the product being paid for.
 */
data class Session(
    val user: Guest = Guest(),
    val content: Content? = null,
    val financialSettings: Map<String, Any> = emptyMap(),
    val clientSettings: Map<String, Any> = emptyMap(),
    val product: Product = Product(),
    val walletJwt: String? = null
) : Serializable {

    /**
     * What is being paid for: its full amount.
     */
    data class Product(
        val fullAmount: Double = 0.0
    ) : Serializable
}
