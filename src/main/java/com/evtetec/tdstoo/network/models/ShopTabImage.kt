/*
 * Pairs a required ShopTabId, read from key id, with an image string from scene7imageId that
 * defaults to empty. The enum's @Json names map lower-case JSON values to its constants.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShopTabImage(
    @Json(name = "id") val shopTab: ShopTabId,
    @Json(name = "scene7imageId") val imageId: String = ""
) : Serializable {
  enum class ShopTabId(val id: String) {
    @Json(name = "all")
    ALL("All"),
    @Json(name = "women")
    WOMEN("Women"),
    @Json(name = "men")
    MEN("Men"),
    @Json(name = "kids")
    KIDS("Girls|Boys")
  }
}
