package com.evtetec.tdstoo.network.einstein.responses

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data received in Einstein Recommendations response.
 */
data class EinsteinRecommendationsResponse(@SerializedName("recoUUID") val recoUUID: String? = null,
                                                                     @SerializedName("recs") val recs: List<EinsteinRecommendation>? = null,
                                                                     var productsDetail: List<OcApiProductDetail>? = null,
                                                                     var recommenderName: String = "",
                                                                     var recommenderTitle: String? = "") : Serializable
