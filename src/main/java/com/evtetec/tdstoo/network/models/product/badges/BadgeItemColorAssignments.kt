/*
 * Holds two string-to-string maps that Moshi reads from "colors" and "assignments". A key missing
 * from the JSON leaves its map empty.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BadgeItemColorAssignments(
    @Json(name = "colors") val colors: Map<String, String> = emptyMap(),
    @Json(name = "assignments") val assignments: Map<String, String> = emptyMap()
) : Serializable
