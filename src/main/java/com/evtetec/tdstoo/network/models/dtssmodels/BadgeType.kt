/*
 * Maps the JSON badge kind strings to constants; unmatched strings read as null.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

enum class BadgeType {
    @SerializedName("Merit") Merit,
    @SerializedName("Custom") Custom,
    @SerializedName("Affiliation") Affiliation,
    @SerializedName("Rank") Rank
}
