/*
 * Nests the session config under the JSON key config, with a nullable success flag beside it.
 */
package com.evtetec.tdstoo.network.models.app

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("config") val config: ConfigAPPSession,
    @SerializedName("success") val success: Boolean?
)
