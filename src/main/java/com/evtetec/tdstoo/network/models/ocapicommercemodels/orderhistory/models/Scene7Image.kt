/*
 * Gson-mapped image entry pairing a media string with optional JPEG and WebP ImageFormat variants;
 * every field is nullable.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Scene7Image(
        @SerializedName("media")
        val media: String?,
        @SerializedName("jpeg")
        val jpeg: ImageFormat?,
        @SerializedName("webp")
        val webp: ImageFormat?
): Serializable
