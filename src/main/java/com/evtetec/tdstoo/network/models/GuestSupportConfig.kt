/*
 * Model holding the externalUrl_android JSON value as externalUrl; Serializable, with a declared
 * default.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GuestSupportConfig(
  @Json(name = "externalUrl_android")
  val externalUrl: String = ""
) : Serializable
