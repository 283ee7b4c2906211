package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Platform specific configurations
 */
@JsonClass(generateAdapter = true)
data class PlatformConfig(
    // Minimum SDK level configurations
    @Json(name = "minSDKLevel")
    val sdkVersionConfigMap: Map<String, SdkVersionConfig>?
)
