/*
 * Wraps a single nullable availability flag read from JSON.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because available is a Boolean?, it is null when the key is absent, which is not the same as
 * false.
 */
data class FinalShippingCost(
        @SerializedName("available")
        val available: Boolean?
) : Serializable
