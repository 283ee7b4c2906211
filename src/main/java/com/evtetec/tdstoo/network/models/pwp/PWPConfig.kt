/*
 * Holds the slotName string read from JSON. The generateAdapter flag pairs it with
 * PWPConfigJsonAdapter.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PWPConfig(
        @Json(name="slotName")
        val slotName: String
) : Serializable
