/*
 * Models one order from an order-history response for Gson, with each property bound to the JSON
 * key named in its annotation.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both dates are OrderDate objects, products is a string-keyed map and productsList may be null;
 * totalAmount defaults to InvalidPrice when built in Kotlin without a price.
 */
data class Order (
    @SerializedName("orderNo") val orderNo: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("statusDate") val statusDate: OrderDate,
    @SerializedName("orderDate") val orderDate: OrderDate,
    @SerializedName("products") val products: Map<String,OrderProduct>,
    @SerializedName("productsList") val productsList: List<String>?,
    @SerializedName("totalAmount") val totalAmount: Price = InvalidPrice()
) : Serializable
