/*
 * Holds title, message and image-id strings read from the keys title, message and scene7ImageId,
 * each defaulting to empty when its key is missing.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SystemStatusDetails(
        @Json(name = "title")val title:String ="",
        @Json(name = "message")val message:String ="",
        @Json(name = "scene7ImageId")val imageId:String = ""
):Serializable
