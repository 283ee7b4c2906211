/*
 * JSON model for an asset id and its GifPosition; either may be absent and defaults to null.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AnimationAssetConfig(
    @Json(name = "assetId")
    public val assetId: String? = null,
    @Json(name = "position")
    public val position: GifPosition? = null,
)
