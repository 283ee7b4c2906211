/*
 * Holds the product-view request body for Gson: one product with visitor identifiers.
 */
package com.evtetec.tdstoo.network.models.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only userId, clientIp and clientUserAgent default to null. Java serialization of an instance
 * succeeds only if its product is serializable too.
 */
data class EinsteinRequestSendViewProduct(
    @SerializedName("product")
    val product: EinsteinRequestProduct?,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("cookieId")
    val cookieId: String?,
    @SerializedName("clientIp")
    val clientIp: String? = null,
    @SerializedName("realm")
    val realm: String?,
    @SerializedName("clientUserAgent")
    val clientUserAgent: String? = null,
    ): Serializable
