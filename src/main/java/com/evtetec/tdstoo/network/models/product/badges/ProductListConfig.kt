/*
 * Wraps one BadgeItemColorAssignments read from textLabelColors; if that key is absent, the field
 * is an empty instance.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductListConfig(
    @Json(name = "textLabelColors") val badgeColorAssignment: BadgeItemColorAssignments = BadgeItemColorAssignments()
) : Serializable
