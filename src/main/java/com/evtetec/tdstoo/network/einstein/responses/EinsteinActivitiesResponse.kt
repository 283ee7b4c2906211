package com.evtetec.tdstoo.network.einstein.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Encapsulates Einstein information within the body of a activities response.
 */
data class EinsteinActivitiesResponse (
    @SerializedName("uuid")
    val uuid: String?
) : Serializable
