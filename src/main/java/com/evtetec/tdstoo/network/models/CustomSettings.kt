/*
 * Model holding a page title suffix, read from page_title_suffix; Serializable.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomSettings(
  @Json(name = "page_title_suffix")
  var pageTitleSuffix: String
) : Serializable
