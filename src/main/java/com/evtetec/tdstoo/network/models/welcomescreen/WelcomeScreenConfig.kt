/*
 * Holds two background image ids for the welcome screen, one of them for tablets; an absent id
 * defaults to an empty string.
 */
package com.evtetec.tdstoo.network.models.welcomescreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelcomeScreenConfig(

    @Json(name = "backgroundImageId")
    val backgroundImageId: String = "",

    @Json(name = "backgroundTabletImageId")
    val backgroundTabletImageId: String = ""
) : Serializable
