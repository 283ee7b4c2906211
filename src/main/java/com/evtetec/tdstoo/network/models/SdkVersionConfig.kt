/*
 * Carries the minimum and available app version strings plus a disabled flag that defaults to
 * false when the JSON omits it.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkVersionConfig(
    @Json(name = "minAppVersion")
    val minAppVersion: String,
    @Json(name = "availableAppVersion")
    val availableAppVersion: String,
    @Json(name = "disabled")
    val disabled: Boolean = false
)
