/*
 * Moshi model that reads only the optional markers array from a JSON object.
 */
package com.evtetec.tdstoo.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LottieJson(
    @Json(name="markers") val markers : List<Marker>?)
