/*
 * Carries a shipment's display text from the order-history response; all three fields are
 * nullable, so callers must handle absent values.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Shipment(
    @SerializedName("header")
    val header: String?,
    @SerializedName("subtext")
    val subtext: String?,
    @SerializedName("splitMessage")
    val splitMessage: String?
): Serializable
