/*
 * Models a page of order history: the orders under data, a total count and pagination details, all
 * three declared nullable.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderHistory(
        @SerializedName("data") val orders: List<Order>?,
        @SerializedName("total") val totalCount: Int?,
        @SerializedName("paginationObject") val paginationObject: PaginationObject?
) : Serializable
