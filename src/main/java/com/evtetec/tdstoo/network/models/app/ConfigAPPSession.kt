/*
 * Gson maps four string keys into this session config, and the properties are declared non-null,
 * though Gson's reflection can still leave a missing key null.
 */
package com.evtetec.tdstoo.network.models.app

import com.google.gson.annotations.SerializedName

data class ConfigAPPSession(
    @SerializedName("client") val client: String,
    @SerializedName("oauth") val oauth: String,
    @SerializedName("session") val session: String,
    @SerializedName("hmac") val hmac: String
)
