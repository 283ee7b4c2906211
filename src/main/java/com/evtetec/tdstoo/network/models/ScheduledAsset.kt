/*
 * Holds one scheduled asset's id and date strings, read from the JSON keys start and end.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledAsset(
    @Json(name = "assetId") val assetId: String? = null,
    @Json(name = "start") val startDate: String? = null,
    @Json(name = "end") val endDate: String? = null,
)
