/*
 * Serializable Moshi model holding title, message and scene7ImageId strings, each of which falls
 * back to an empty string when missing from the JSON.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ErrorDetails(
    @Json(name = "title") val title: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "scene7ImageId") val scene7ImageId: String = ""
) : Serializable
