/*
 * Holds a payment method's details, with Gson filling each field from the JSON key named in its
 * annotation.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves that field null.
 */
data class PaymentMethods(
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("paymentDisplayText") val paymentDisplayText: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("creditCardNo") val creditCardNo: String?,
    @SerializedName("imageName") val imageName: String?
) : Serializable
