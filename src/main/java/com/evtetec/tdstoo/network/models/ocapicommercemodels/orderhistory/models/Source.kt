/*
 * Gson model holding three nullable strings for an image source entry.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Source(
        @SerializedName("srcset")
        val regular: String?,
        @SerializedName("mediaPoint")
        val mediaPoint: String?,
        @SerializedName("mediaType")
        val mediaType: String?
):Serializable
