/*
 * Wraps a list of legacy orders with a reported total and pagination details.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key "data" fills orders and "total" fills totalCount; any of the three may be null.
 */
data class LegacyOrderHistory(
    @SerializedName("data")
    val orders: List<LegacyOrder>?,
    @SerializedName("total")
    val totalCount: Int?,
    @SerializedName("paginationObject")
    val paginationObject: PaginationObject?
) : Serializable
