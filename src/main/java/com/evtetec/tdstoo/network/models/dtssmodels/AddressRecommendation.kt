package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One address the validation service suggests in place of the one sent. Keys follow the address
 * they stand for.
 */
data class AddressRecommendation(
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("address3") val address3: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName(alternate = ["state_code"], value = "state") val state: String? = null,
    @SerializedName(alternate = ["country_code"], value = "country") val country: String? = null,
    @SerializedName(alternate = ["postal_code"], value = "zip_code") val zipCode: String? = null
) : Serializable
