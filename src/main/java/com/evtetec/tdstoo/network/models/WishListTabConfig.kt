/*
 * Holds two header image id strings for JSON; each key missing from the input keeps its declared
 * default.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WishListTabConfig(
    @Json(name = "headerImageId") val headerImageId: String = "",
    @Json(name = "headerTabletImageId") val headerTabletImageId: String = ""
) : Serializable
