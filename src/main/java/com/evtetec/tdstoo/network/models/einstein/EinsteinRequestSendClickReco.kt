/*
 * Holds the recommendation-click request body for Gson: one product plus the recommendation
 * identifiers.
 */
package com.evtetec.tdstoo.network.models.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The recoUUID property is written under the key "__recoUUID", so renaming the property leaves the
 * JSON key unchanged; product, recoUUID, recommenderName, cookieId and realm must all be passed.
 */
data class EinsteinRequestSendClickReco(
    @SerializedName("clientIp")
    val clientIp: String? = null,
    @SerializedName("product")
    val product: EinsteinRequestProduct?,
    @SerializedName("clientUserAgent")
    val clientUserAgent: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("__recoUUID")
    val recoUUID: String?,
    @SerializedName("recommenderName")
    val recommenderName: String?,
    @SerializedName("cookieId")
    val cookieId: String?,
    @SerializedName("realm")
    val realm: String?,
): Serializable
