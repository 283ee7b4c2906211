/*
 * Holds a delivery method name and an expected delivery date read from JSON.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The date is kept as an unparsed String, and it may be null, as may the name.
 */
data class DeliveryInfo(
        @SerializedName("deliveryMethodName")
        val deliveryMethodName: String?,
        @SerializedName("expectedDeliveryDate")
        val expectedDeliveryDate: String?
) : Serializable
