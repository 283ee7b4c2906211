package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A class that holds information about a variant.
 *
 * @param displayName The display name of a certain variant.
 * @param displayValue The display value of a certain variant.
 */
data class Variant (
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("displayValue")
    val displayValue: String?
) : Serializable
