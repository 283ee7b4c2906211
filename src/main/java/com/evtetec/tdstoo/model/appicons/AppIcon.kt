/*
 * An app icon's id and alternative text, read from JSON id and alt-text.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppIcon(
    @Json(name = "id") val id: String,
    @Json(name = "alt-text") val altText: String
) { }
