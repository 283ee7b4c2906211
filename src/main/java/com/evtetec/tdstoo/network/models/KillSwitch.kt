/*
 * Holds integer flags that Moshi maps from the JSON keys named in @Json. The first four fields
 * must be present in the JSON, while customIcons, bagFreeShipMeter and writingReviews fall back to
 * 0 when absent.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class KillSwitch(
    @Json(name = "systemStatus")
    val systemStatus: Int,
    @Json(name = "checkout")
    val checkout: Int,
    @Json(name = "instant_credit")
    val instantCredit: Int,
    @Json(name = "recentSearchCaching")
    val recentSearchCaching: Int,
    @Json(name = "customIcons")
    val customIcons: Int = 0,
    @Json(name = "bagFreeShipMeter")
    val bagFreeShipMeter: Int = 0,
    @Json(name = "writingReviews")
    val writingReviews: Int = 0,
) : Serializable
