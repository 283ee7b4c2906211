/*
 * Gson maps the JSON keys success and paymentData here, and both are nullable when a key is
 * absent.
 */
package com.evtetec.tdstoo.network.models.app

import com.google.gson.annotations.SerializedName

data class APPSession(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("paymentData") val paymentData: PaymentData?
)
