package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A class that holds tracking information.
 *
 * @param trackingNo The tracking number.
 * @param trackingURL The tracking URL.
 */
data class UrlTracked (
    @SerializedName("TrackingNo")
    val trackingNo: String?,
    @SerializedName("TrackingURL")
    val trackingURL: String?
) : Serializable
