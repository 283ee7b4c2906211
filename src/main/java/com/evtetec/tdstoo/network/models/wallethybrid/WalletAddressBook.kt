package com.evtetec.tdstoo.network.models.wallethybrid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One address of the user's address book, as the wallet takes it.
 */
data class WalletAddressBook(
    @SerializedName("addressId") val addressId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("isDefault") val isDefault: Boolean
) : Serializable
