/*
 * Holds the subtotal and prorated subtotal prices of an order-history entry, read from JSON.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, and
 * absent keys stay InvalidPrice instead of null.
 */
data class Custom(
    @SerializedName("subTotal")
    val subTotal: Price = InvalidPrice(),
    @SerializedName("proratedSubTotal")
    val proratedSubTotal: Price = InvalidPrice()
) : Serializable
