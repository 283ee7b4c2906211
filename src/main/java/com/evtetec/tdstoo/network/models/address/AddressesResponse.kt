package com.evtetec.tdstoo.network.models.address

import com.evtetec.tdstoo.network.models.request.Address
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The address book as the addresses endpoints return it. The default address is the one flagged
 * default, else the first one (a verified address comes back alone).
 */
data class AddressesResponse(
    @SerializedName("addresses") val addresses: List<Address> = emptyList()
) : Serializable {

    val defaultAddress: Address?
        get() = addresses.firstOrNull { it.isDefault } ?: addresses.firstOrNull()
}
