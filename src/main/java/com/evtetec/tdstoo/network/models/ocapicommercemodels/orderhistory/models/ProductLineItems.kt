/*
 * Holds one group of order line items with its status and tracking URLs, and derives display
 * fields for the shipment status from that data. The fields stay null until populateCustomFields
 * runs with a non-null status. For a shipped status, the carrier data supplies the header and
 * subtext. With multiple shipments, the first product's shipment is looked up; otherwise the
 * carrier data's own header is used. The raw status fills in whenever no type was derived, and a
 * type matching DELIVERED_STATUS turns on the return order link.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import app.extensions.htmlToText
import app.extensions.stripNonLetters
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * To access the custom shipment status fields,
 * populateCustomFields should be called to populate them.
 */

data class ProductLineItems(
    @SerializedName("items")
    val products: List<ProductLineItem>?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("trackingURL")
    val trackingURL: List<UrlTracked>?,
) : Serializable {
    var customShipmentStatusHeaderDisplayText: String? = null
    var customShipmentStatusSubHeaderDisplayText: String? = null
    var customShipmentStatusType: String? = null
    var customShipmentStatusDisplayReturnOrderLink: Boolean? = null

    /**
     * Set by populateCustomFields before branching, because assignMultipleShipmentCustomData reads
     * it from this field rather than taking a parameter.
     */
    private var hasCarrierShipmentData: HasCarrierShipmentData? = null

    private fun assignCustomShipmentStatusTypeIfNull(status: String) {
        // Fills type and header only when nothing earlier set a non-empty type, so values derived
        // from the carrier data win over the raw status.
        if (customShipmentStatusType.isNullOrEmpty()) {
            customShipmentStatusType =
                status.lowercase().htmlToText().stripNonLetters()
            customShipmentStatusHeaderDisplayText = status
        }
    }

    private fun assignMultipleShipmentCustomData() {
        // Only the first product's ID selects the shipment; a null at any step leaves shipment
        // null and all fields untouched.
        val productID = products?.firstOrNull()?.productID
        val shipmentIDToLookup = hasCarrierShipmentData?.productToShipmentMap?.get(productID)
        val shipment = hasCarrierShipmentData?.shipments?.get(shipmentIDToLookup)
        if (shipment != null) {
            customShipmentStatusType = shipment.header?.lowercase()
                ?.htmlToText()
                ?.stripNonLetters()
            customShipmentStatusHeaderDisplayText = shipment.header
            customShipmentStatusSubHeaderDisplayText = shipment.subtext?.htmlToText()
            processReturnOrderLinks()
        }
    }

    private fun assignSingleShipmentCustomData(hasCarrierShipment: HasCarrierShipmentData) {
        customShipmentStatusType = hasCarrierShipment.header?.lowercase()
            ?.htmlToText()
            ?.stripNonLetters()
        customShipmentStatusHeaderDisplayText = hasCarrierShipment.header
        customShipmentStatusSubHeaderDisplayText = hasCarrierShipment.subtext?.htmlToText()
        processReturnOrderLinks()
    }

    private fun assignedNonShippedStatusCustomData(status: String) {
        assignCustomShipmentStatusTypeIfNull(status)
    }

    private fun assignedShippedStatusCustomData(status: String) {
        //The first thing we want to process is if the shipment has multiple shipments.
        hasCarrierShipmentData?.let { hasCarrierShipment ->
            if (hasCarrierShipment.hasMultipleShipments == true) {
                assignMultipleShipmentCustomData()
            } else {
                assignSingleShipmentCustomData(hasCarrierShipment)
            }
        }
        // Runs after the carrier branch as a fallback, for example when the carrier data is null
        // or its header is null.
        assignCustomShipmentStatusTypeIfNull(status)
    }

    private fun isDelivered(status: String) = status.equals(DELIVERED_STATUS, ignoreCase = true)

    private fun processReturnOrderLinks() {
        // Sets the flag to true only when the derived type equals "delivered" ignoring case;
        // otherwise the flag keeps its previous value and is never reset to false.
        if (isDelivered(customShipmentStatusType.orEmpty())) {
            customShipmentStatusDisplayReturnOrderLink = true
        }
    }

    /**
     * Fills the custom shipment status fields from the status and the carrier shipment data.
     */
    fun populateCustomFields(hasCarrierShipmentData: HasCarrierShipmentData?) {
        // A null status skips everything, including storing the carrier data.
        status?.let { nonNullStatus ->
            this.hasCarrierShipmentData = hasCarrierShipmentData

            // "SHIPPED" matches here because case is ignored; every other status takes only the
            // raw status path.
            if (nonNullStatus.equals(SHIPPED_STATUS, ignoreCase = true)) {
                assignedShippedStatusCustomData(status = nonNullStatus)
            } else {
                assignedNonShippedStatusCustomData(status = nonNullStatus)
            }
        }
    }
}
