package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Identifies the wallet by the user's swid.
 */
data class WalletIdentifier(
    @SerializedName("swid") val swid: String
) : Serializable
