/*
 * Moshi model with one nullable integer, videoEnabled, which JSON may omit or set to null.
 */
package com.evtetec.tdstoo.network.models.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductDetailConfig(
    @Json(name = "videoEnabled") val videoEnabled: Int?
): Serializable
