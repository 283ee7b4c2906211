/*
 * Describes one entry of PictureDetails.sources, with Gson mapping the JSON key srcset onto
 * sourceSet; fields default to empty strings.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sources(
    @SerializedName("srcset")
    val sourceSet: String = "",
    @SerializedName("mediaPoint")
    val mediaPoint: String = "",
    @SerializedName("mediaType")
    val mediaType: String = ""
) : Serializable
