/*
 * Holds the add-to-cart request body for Gson, with each JSON key fixed by @SerializedName.
 */
package com.evtetec.tdstoo.network.models.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * cookieId and realm have no default, so every caller must pass them, even as null; the other
 * optional fields default to null.
 */
data class EinsteinRequestSendAddToCart(
    @SerializedName("products")
    val products: List<EinsteinRequestProduct>?,
    @SerializedName("clientIp")
    val clientIp: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("clientUserAgent")
    val clientUserAgent: String? = null,
    @SerializedName("cookieId")
    val cookieId: String?,
    @SerializedName("realm")
    val realm: String?,
): Serializable
