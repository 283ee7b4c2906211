package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName

/**
 * The error the wallet web view reports; a non-empty authCookieExpiredMessage means the session
 * cookie has expired.
 */
data class WalletHybridError(
    @SerializedName("authCookieExpiredMessage")
    val authCookieExpiredMessage: String? = null
)
