/*
 * Gson model of one payment validation error, with its type, card brand, code and message, all
 * declared non-null.
 */
package com.evtetec.tdstoo.network.models.payment

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("type")
    val type: String,
    @SerializedName("cardBrand")
    val cardBrand: String,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("errorMessage")
    val errorMessage: String
)
