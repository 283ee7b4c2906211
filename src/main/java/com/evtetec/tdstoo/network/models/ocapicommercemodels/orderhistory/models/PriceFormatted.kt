/*
 * Pairs a Price with its display text, both read from JSON by Gson.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers that omit value get InvalidPrice(); Java serialization needs the held Price to be
 * Serializable.
 */
data class PriceFormatted(
    @SerializedName("value") val value: Price = InvalidPrice(),
    @SerializedName("formattedValue") val formattedValue: String?
) : Serializable
