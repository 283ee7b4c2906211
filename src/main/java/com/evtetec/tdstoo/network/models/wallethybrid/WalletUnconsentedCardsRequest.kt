/*
 * Request body wrapping a WalletIdentifier under the "walletIdentifier" key, and marked
 * java.io.Serializable.
 */
package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletUnconsentedCardsRequest(
    @SerializedName("walletIdentifier")
    val walletIdentifier: WalletIdentifier
) : Serializable
