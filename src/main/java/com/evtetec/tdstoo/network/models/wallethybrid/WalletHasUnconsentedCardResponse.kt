/*
 * Response body with a single flag, readable by Gson and kotlinx serialization under one key.
 */
package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WalletHasUnconsentedCardResponse(
    @SerializedName("hasUnconsentedCard")
    var hasUnconsentedCard: Boolean
)
