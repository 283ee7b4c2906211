/*
 * Holds settings for the order-history feature, which Moshi parses through a generated adapter;
 * any key missing from the JSON takes its Kotlin default.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * By default the page size is 20, legacy fetch is off and the feature is on, with an empty cancel
 * message and empty error and empty-state details.
 */
@JsonClass(generateAdapter = true)
data class OrderHistoryConfig(
    @Json(name = "orderDetailCancelMessage") val cancelMessage: String = "",
    @Json(name = "error") val errorDetails: ErrorDetails = ErrorDetails(),
    @Json(name = "empty") val emptyDetails: EmptyDetails = EmptyDetails(),
    @Json(name = "pageSize") val pageSize: Int = 20,
    @Json(name = "useLegacyFetch") val useLegacyFetch: Boolean = false,
    @Json(name = "enabled") val enabled: Boolean = true
) : Serializable
