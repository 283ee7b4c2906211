/*
 * Groups carrier messaging text with shipment data; Gson fills the two maps from JSON objects
 * whose keys are strings.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Both maps are java.util.HashMap, which is Serializable, so the class stays serializable only if
 * Shipment is too.
 */
data class HasCarrierShipmentData(

    @field:SerializedName("header")
    val header: String?,

    @field:SerializedName("subtext")
    val subtext: String?,

    @field:SerializedName("hasCarrierMessaging")
    val hasCarrierMessaging: Boolean?,

    @field:SerializedName("hasMultipleShipments")
    val hasMultipleShipments: Boolean?,

    @field:SerializedName("productToShipmentMap")
    val productToShipmentMap: HashMap<String, String>?,

    @field:SerializedName("shipments")
    val shipments: HashMap<String, Shipment>?

) : Serializable
