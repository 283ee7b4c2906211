package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body of a wallet token request. The session detail carries the address book, when there is
 * one.
 */
data class WalletTokenIds(
    @SerializedName("walletIdentifier") val walletIdentifier: WalletIdentifier,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("subscriberId") val subscriberId: String,
    @SerializedName("sessionDetail") var sessionDetail: SessionDetails? = null
) : Serializable
