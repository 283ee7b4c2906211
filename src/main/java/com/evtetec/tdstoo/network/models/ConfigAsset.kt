/*
 * Holds one asset entry parsed by Moshi, and its sourceId drives both URLs derived below.
 */
package com.evtetec.tdstoo.network.models

import app.ui.interaction.ProductImageUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data object for ConfigAssets
 */
@JsonClass(generateAdapter = true)
data class ConfigAsset(
    @Json(name = "assetId") val assetId: String? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "sourceId") val sourceId: String? = null,
    @Json(name = "kind") val fileType: String? = null
) {
    /**
     * A null sourceId is inserted into the string as the text "null".
     */
    val contentUrl get() = "https://cdn-ssl.s7.store.example/is/content/Store/$sourceId"

    /**
     * Delegates to ProductImageUrl, built from sourceId.
     */
    val imageUrl: String get() = ProductImageUrl(sourceId).getTransparentImageUrl()
}
