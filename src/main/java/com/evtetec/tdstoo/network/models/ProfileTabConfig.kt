package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Absent keys fall back to empty strings, so callers see blank values rather than null.
 */
@JsonClass(generateAdapter = true)
data class ProfileTabConfig(
    // Guest services contact us URL
    @Json(name = "guestServicesContactUs")
    val contactUsUrl: String = "",
    // Guest services contact us telephone value
    @Json(name = "guestServicesContactUsNoTel")
    val contactUsTel: String = ""
) : Serializable
