/*
 * Holds shipping restriction, charge and message text read from order-history JSON.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property has a default, so absent keys arrive as null; shippingCharge is held as text, not as
 * a number.
 */
data class CustomShipping(
        @SerializedName("shippingRestrictions")
        val shippingRestrictions: String?,
        @SerializedName("shippingCharge")
        val shippingCharge: String?,
        @SerializedName("shippingMessage")
        val shippingMessage: String?
) : Serializable
