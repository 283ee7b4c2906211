package com.evtetec.tdstoo.network.einstein.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rule sent within an Einstein request.
 */
data class EinsteinRequestRule(
    @SerializedName("field")
    val field: String?,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("values")
    val values: List<String>
) : Serializable
