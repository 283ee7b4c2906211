/*
 * Holds one tile's text, text color and two image strings, read by Gson from the cm_-prefixed
 * keys; Serializable lets it travel inside TopContentData.
 */
package com.evtetec.tdstoo.network.models.heroimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TileAssetsData (
    @SerializedName("cm_maintext")
    val title: String = "",
    @SerializedName("cm_textColor")
    val titleTextColor: String = "",
    @SerializedName("cm_mainImage")
    val mainImageString: String = "",
    @SerializedName("cm_mobileImage")
    val mobileImageString: String = ""
): Serializable
