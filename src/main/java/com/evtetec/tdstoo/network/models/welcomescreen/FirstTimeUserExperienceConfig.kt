/*
 * Wraps the welcome screen settings; an absent welcomeScreen key falls back to a
 * WelcomeScreenConfig built from its own defaults.
 */
package com.evtetec.tdstoo.network.models.welcomescreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FirstTimeUserExperienceConfig(

    @Json(name = "welcomeScreen")
    val welcomeScreen: WelcomeScreenConfig = WelcomeScreenConfig()
) : Serializable
