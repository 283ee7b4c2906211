package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both limits are nullable, so an absent key leaves null rather than zero.
 */
@JsonClass(generateAdapter = true)
data class PriceOptionsConfig(
    // Maximum value of the price slider
    @Json(name = "sliderMaxValue")
    val sliderMaxValue: Int?,
    // Open-ended upper limit of the price options
    @Json(name = "openEndedUpperLimit")
    val openEndedUpperLimit: Int?
)
