/*
 * Carries the shop tab's backgroundColor and textColor strings, an isCLPEnabled flag and a list of
 * ShopTabImage entries. Every property has a default, so any JSON key may be missing.
 */
package com.evtetec.tdstoo.network.models

import com.google.common.collect.Lists
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShopTabConfig(
    @Json(name = "backgroundColor") val backgroundColor: String = "",
    @Json(name = "textColor") val textColor: String = "",
    @Json(name = "isCLPEnabled") val isCLPEnabled: Boolean = false,
    @Json(name = "shopAllImages") val shopAllImages: List<ShopTabImage> = Lists.newArrayList()
) : Serializable
