/*
 * Holds the parsed app icon list and the sections that group them.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternateIcons(
    @Json(name = "icons") val appIcons: List<AppIcon>,
    @Json(name = "sections") val sections: List<Section>
) { }
