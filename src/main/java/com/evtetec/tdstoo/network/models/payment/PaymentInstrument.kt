/*
 * Gson model of one payment instrument sent for validation: a required type and an optional card
 * brand.
 */
package com.evtetec.tdstoo.network.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentInstrument(
    @SerializedName("cardBrand")
    val cardBrand: String?,
    @SerializedName("type")
    val type: String
)
