/*
 * Describes one web navigation profile read from snake_case JSON keys through a generated Moshi
 * adapter. Every field is mutable, and only defaultUrlAndroid is nullable, so the other keys must
 * be present and non-null when parsed.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WebNavigationProfile(
  @Json(name = "profile_id")
  var profileId: String,
  @Json(name = "enabled")
  var enabled: Boolean,
  @Json(name = "default_url")
  var defaultUrl: String,
  @Json(name = "default_url_android")
  var defaultUrlAndroid: String?,
  @Json(name = "allowed")
  var allowed: List<String>,
  @Json(name = "external")
  var external: List<String>,
  @Json(name = "blocked")
  var blocked: List<String>,
  @Json(name = "actions")
  var actions: List<Action>,
  @Json(name = "custom_settings")
  var customSettings: CustomSettings,
): Serializable
