/*
 * Wraps the address book that a wallet token request sends as its sessionDetail.
 */
package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionDetails(
    @SerializedName("addressBook") val addressBook: List<WalletAddressBook>
) : Serializable
