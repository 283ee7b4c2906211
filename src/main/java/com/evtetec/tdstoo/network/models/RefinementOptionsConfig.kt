package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class that lists the config for refinement options.
 * @property [priceOptionsConfig] Indicates the specific config for price refinement options.
 */
@JsonClass(generateAdapter = true)
data class RefinementOptionsConfig (
    @Json(name = "price")
    val priceOptionsConfig: PriceOptionsConfig?
)
