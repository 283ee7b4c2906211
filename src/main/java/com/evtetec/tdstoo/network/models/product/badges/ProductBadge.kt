/*
 * Holds a badge type and text from JSON and derives an icon URL from the type.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.google.gson.annotations.SerializedName
import app.ui.interaction.ProductImageUrl
import java.io.Serializable

data class ProductBadge(

  @SerializedName("badge_type")
  val badgeType: String = "",

  @SerializedName("badge_text")
  val badgeText: String = ""

) : Serializable {

  private fun buildBadgeImageUrl(): String? {
    // For example, badgeType "sale" gives the asset name "badge_sale".
    val badgeAsset = "badge_${badgeType}"
    return ProductImageUrl(badgeAsset).getPngAlphaUrl()
  }

  fun getBadgeIconUrl(): String {
    // A null URL becomes an empty string.
    return buildBadgeImageUrl() ?: ""
  }
}
