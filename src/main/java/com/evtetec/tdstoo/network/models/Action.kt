/*
 * Serializable JSON model pairing an action id with its list of string patterns, both required by
 * ActionJsonAdapter.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "action_id") var actionId: String,
    @Json(name = "patterns") var patterns: List<String>
): Serializable
