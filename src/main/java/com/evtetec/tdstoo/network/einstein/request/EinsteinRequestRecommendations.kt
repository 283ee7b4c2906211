/*
 * Full JSON body for getRecommendations, with cookieId and realm required and every other field
 * nullable. EinsteinRecommendationsSpecifications fills it by position, so reordering these
 * parameters changes which values end up in which fields there.
 */
package com.evtetec.tdstoo.network.einstein.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName fixes each JSON key, so renaming a Kotlin property leaves the request body
 * unchanged.
 */
data class EinsteinRequestRecommendations(@SerializedName("cookieId")
                                          val cookieId: String,
                                          @SerializedName("realm")
                                          val realm: String,
                                          @SerializedName("products")
                                          val products: List<EinsteinRequestProduct>? = null,
                                          @SerializedName("clientIp")
                                          val clientIp: String? = null,
                                          @SerializedName("rules")
                                          val rules: List<EinsteinRequestRule>? = null,
                                          @SerializedName("clientUserAgent")
                                          val clientUserAgent: String? = null,
                                          @SerializedName("userId")
                                          val userId: String? = null,
                                          @SerializedName("categories")
                                          val categories: List<EinsteinRequestCategory>? = null) : Serializable
