/*
 * Describes one past order read from JSON: its number, status, creation date and total, plus
 * optional carrier shipment details in HasCarrierShipmentData.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The empty strings and InvalidPrice are used only when Kotlin code calls the constructor without
 * those arguments. creationDate and hasShippedItem have no default, so callers must always pass
 * them.
 */
data class LegacyOrder(
    @SerializedName("orderNo")
    val orderNo: String = "",
    @SerializedName("orderStatus")
    val orderStatus: String = "",
    @SerializedName("orderStatusDisplay")
    val orderStatusDisplay: String = "",
    @SerializedName("creationDate")
    val creationDate: Date,
    @SerializedName("totalAmount")
    val totalAmount: Price = InvalidPrice(),
    @SerializedName("hasShippedItem")
    val hasShippedItem: Boolean,
    @SerializedName("hasCarrierShipmentData")
    val hasCarrierShipmentData: HasCarrierShipmentData?
) : Serializable
