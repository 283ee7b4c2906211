/*
 * Moshi model for one marker object whose tm, cm and dr fields are all required and non-null.
 */
package com.evtetec.tdstoo.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Marker(
      @Json(name="tm") val tm : Int,
      @Json(name="cm") val cm :String,
      @Json(name="dr")  val dr :Int)
