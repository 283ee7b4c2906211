/*
 * Holds one product from the included data; every field defaults to null, so absent JSON keys
 * leave it null.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class DTSSProduct(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("ReviewStatistics") val reviewStatistics: ReviewStatistics? = null
)
