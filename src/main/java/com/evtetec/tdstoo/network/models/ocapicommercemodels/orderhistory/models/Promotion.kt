/*
 * Gson model for one promotion on an order: callout message, ID, name, class, and the discount
 * given both as a Price and as a preformatted string. Every field is nullable except
 * discountAmount.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promotion(
    @SerializedName("calloutMsg")
    val calloutMsg: String?,
    @SerializedName("discountAmount")
    val discountAmount: Price = InvalidPrice(),
    @SerializedName("promoID")
    val promoID: String?,
    @SerializedName("promoName")
    val promoName: String?,
    @SerializedName("promoClass")
    val promoClass: String?,
    @SerializedName("formattedDiscountAmount")
    val formattedDiscountAmount: String?,
) : Serializable
