package com.evtetec.tdstoo.network.einstein.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Recommendation data stored in an array within EinsteinRecommendationsResponse
 */
data class EinsteinRecommendation(
    @SerializedName("product_url")
    val productUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("image_url")
    val imageUrl: String?
) : Serializable
