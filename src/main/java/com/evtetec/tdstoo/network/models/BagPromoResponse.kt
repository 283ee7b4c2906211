package com.evtetec.tdstoo.network.models

import com.google.gson.annotations.SerializedName

/**
 * The bag promotions content: its styles and markup, shown together as one html page.
 */
data class BagPromoResponse(
    @SerializedName("content") val content: BagPromoModel? = null
) {
    val htmlText: String
        get() = content?.let { it.app_styles.orEmpty() + it.html.orEmpty() }.orEmpty()
}
