/*
 * Result of payment-type validation: a success flag, a list of errors, and an optional retry
 * limit.
 */
package com.evtetec.tdstoo.network.models.payment

import com.google.gson.annotations.SerializedName

data class ValidatePaymentTypeResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errors")
    val errors: List<Error> = emptyList(),
    @SerializedName("appProcessPaymentRetryLimit")
    val retryLimit: Int?
)
