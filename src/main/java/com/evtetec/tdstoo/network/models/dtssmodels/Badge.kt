/*
 * Holds one review badge, pairing its identifier with its badge kind.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("Id") val id: String?,
    @SerializedName("BadgeType") val badgeType: BadgeType?
)
