/*
 * Holds one payment method; only type is required, and other fields default to empty strings or 0.
 */
package com.evtetec.tdstoo.network.models

import java.io.Serializable

data class PaymentDetail(
    val type: String,
    val cardNumber: String = "",
    val id: Long = 0,
    val brand: String = "",
    val issuerName: String = "",
    val cardProductName: String = ""
) : Serializable
