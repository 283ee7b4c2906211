/*
 * Holds terms-and-conditions settings from JSON. A missing key gives -1 or an empty string.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TermsAndConditionsConfig(
  @Json(name="number_of_days") val numberOfDays: Int = -1,
  @Json(name="last_updated") val lastUpdated: String = ""    //When T&Cs were last updated
): Serializable
