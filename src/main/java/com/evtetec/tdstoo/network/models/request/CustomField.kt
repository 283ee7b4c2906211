/*
 * Holds a custom field's id, name and value, serialized by Gson under those same keys.
 */
package com.evtetec.tdstoo.network.models.request

import com.google.gson.annotations.SerializedName

data class CustomField(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
)
