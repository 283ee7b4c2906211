/*
 * Carries a shipment's header and subtext strings as read from JSON; either may be null when
 * missing.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Shipment (
        @SerializedName("header")
        val header: String?,
        @SerializedName("subtext")
        val subtext: String?
):Serializable
