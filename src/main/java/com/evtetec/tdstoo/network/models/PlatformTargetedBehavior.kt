package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configuration targeted at a specific platform
 */
@JsonClass(generateAdapter = true)
data class PlatformTargetedBehavior(
    // Android specific config data
    @Json(name = "android")
    val platformConfig: PlatformConfig?
)
