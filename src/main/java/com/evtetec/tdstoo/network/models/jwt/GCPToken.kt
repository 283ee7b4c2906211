/*
 * Pairs a JWT string with a timestamp; timeStamp is a var, so it can change after parsing.
 */
package com.evtetec.tdstoo.network.models.jwt

import com.google.gson.annotations.SerializedName

data class GCPToken(
    @SerializedName("jwt_token")
    val jwtToken: String,

    @SerializedName("timestamp")
    var timeStamp: Long
)
