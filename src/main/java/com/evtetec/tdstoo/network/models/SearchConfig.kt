/*
 * Holds one search configuration read from JSON. Every field is optional and defaults to null when
 * its key is absent, and the "animations" key maps to animationAssetConfigs.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchConfig (
        @Json(name= "searchId")               val searchId: String? = null,
        @Json(name= "terms")             val terms:List<String>? = null,
        @Json(name= "categories")             val categories:List<String>? = null,
        @Json(name= "platforms")             val platforms:List<String>? = null,
        @Json(name= "animations")             val animationAssetConfigs:List<AnimationAssetConfig>? = null
)
