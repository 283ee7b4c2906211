/*
 * Maps a JSON object's gwName and gwValue keys through Gson to a nullable name and value pair.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Message(
    @SerializedName("gwName") val gwName: String?,
    @SerializedName("gwValue") val gwValue: String?
) : Serializable
