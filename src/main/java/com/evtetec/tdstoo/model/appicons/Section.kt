/*
 * Names one section with its title and the icon strings listed under it.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "title") val title: String,
    @Json(name = "icons") val icons: List<String>
) { }
