/*
 * Request body carrying the app session id and the instruments to validate; both default to empty
 * when built in Kotlin.
 */
package com.evtetec.tdstoo.network.models.payment

import com.google.gson.annotations.SerializedName

data class ValidatePaymentTypeRequest(
    @SerializedName("app_session_id")
    val appSessionId: String? = "",
    @SerializedName("paymentInstruments")
    val paymentInstruments: List<PaymentInstrument>? = emptyList()
)
