/*
 * Holds an order's carrier shipment messaging as Gson reads it from the JSON keys named in each
 * annotation. Every field is nullable, so a missing key leaves its field null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets it travel inside a Serializable LegacyOrder, which only works when any
 * Shipment in the map is serializable too.
 */
data class HasCarrierShipmentData(
    @SerializedName("header")
    val header: String?,
    @SerializedName("subtext")
    val subtext: String?,
    @SerializedName("altSubtext")
    val altSubtext: String?,
    @SerializedName("hasCarrierMessaging")
    val hasCarrierMessaging: Boolean?,
    @SerializedName("hasMultipleShipments")
    val hasMultipleShipments: Boolean?,
    @SerializedName("productToShipmentMap")
    val productToShipmentMap: HashMap<String, String>?,
    @SerializedName("shipments")
    val shipments: HashMap<String, Shipment>?
) : Serializable
