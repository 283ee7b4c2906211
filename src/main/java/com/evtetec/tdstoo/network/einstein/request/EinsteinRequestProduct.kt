/*
 * Describes one product in a recommendation request. Only id has to be passed; quantity, sku and
 * price default to null.
 */
package com.evtetec.tdstoo.network.einstein.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EinsteinRequestProduct(@SerializedName("id")
                             val id: String?,
                             @SerializedName("quantity")
                             val quantity: Int? = null,
                             @SerializedName("sku")
                             val sku: String? = null,
                             @SerializedName("price")
                             val price: String? = null) : Serializable
