/*
 * Holds three image lists that Gson fills from the small, set and highRes JSON keys; any list may
 * be null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageTypes(
    @SerializedName("small") val smallImages: List<Image>?,
    @SerializedName("set") val set: List<Image>?,
    @SerializedName("highRes") val highRes: List<Image>?
) : Serializable
