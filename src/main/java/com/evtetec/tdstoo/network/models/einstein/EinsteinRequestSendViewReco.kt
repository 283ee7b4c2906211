/*
 * Holds the recommendation-view request body for Gson: the shown products, the recommendation UUID
 * and the recommender name.
 */
package com.evtetec.tdstoo.network.models.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike the other bodies this is a plain class, so it has no generated equals, copy or toString.
 * Defaulted parameters come before products, cookieId and realm, so callers usually pass those
 * three by name.
 */
class EinsteinRequestSendViewReco constructor(
    @SerializedName("__recoUUID")
    val recoUUID: String?,
    @SerializedName("recommenderName")
    val recommenderName: String?,
    @SerializedName("clientIp")
    val clientIp: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("clientUserAgent")
    val clientUserAgent: String? = null,
    @SerializedName("products")
    val products: List<EinsteinRequestProduct>?,
    @SerializedName("cookieId")
    val cookieId: String?,
    @SerializedName("realm")
    val realm: String?
) : Serializable
