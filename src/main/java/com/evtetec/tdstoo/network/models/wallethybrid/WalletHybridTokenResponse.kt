package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName

/**
 * The wallet token the wallet's web view is opened with.
 */
data class WalletHybridTokenResponse(
    @SerializedName("token") val token: String? = null
)
