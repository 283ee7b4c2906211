/*
 * One sized variant of a review photo: an identifier and its image URL.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class PhotoSize(
    @SerializedName("Id") val id: String?,
    @SerializedName("Url") val url: String?
)
