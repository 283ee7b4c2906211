/*
 * Model with one flag, read from isCLPEnabled and false when absent; Serializable.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeatureTabConfig(
  @Json(name = "isCLPEnabled")
  val isCLPEnabled: Boolean = false
) : Serializable
