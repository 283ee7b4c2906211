/*
 * Gson model for one pzName and pzValue pair of strings, either possibly null, and Serializable.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductPZMessage(
    @SerializedName("pzName")
    val pzName: String?,
    @SerializedName("pzValue")
    val pzValue: String?,
) : Serializable
