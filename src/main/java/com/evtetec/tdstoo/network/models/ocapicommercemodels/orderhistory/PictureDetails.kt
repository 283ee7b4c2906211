/*
 * Holds one picture's data from the order-history response, with Gson mapping short JSON keys such
 * as fmt, alt and imgSrc onto longer property names.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sources has no default, so Kotlin callers must pass it; its Sources entries are Serializable
 * too, so Java serialization of the whole object keeps working.
 */
data class PictureDetails(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("fmt")
    val format: String = "",
    @SerializedName("alt")
    val alternateText: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("imgSrc")
    val imageSource: String = "",
    @SerializedName("sources")
    val sources: List<Sources>,
    @SerializedName("lazyLoad")
    val lazyLoad: Boolean = true,
    @SerializedName("defaultImageOnly")
    val defaultImageOnly: Boolean = true
) : Serializable
