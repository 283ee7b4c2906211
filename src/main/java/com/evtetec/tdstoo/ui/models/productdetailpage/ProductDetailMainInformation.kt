/*
 * Describes a product detail page's main information: name, optional rating and badge text with
 * icon URLs, and price text built from a nullable Context in plain or accessibility form, plus
 * callbacks for a more-details click and a completed arrow animation.
 */
package com.evtetec.tdstoo.ui.models.productdetailpage

import android.content.Context
import app.pritazo.ProductTextLabelColor

interface ProductDetailMainInformation {

    val productName: String
    val storeRating: Float?
    val ratingCount: Int?

    val badgeDescription: String?
    val badgeIconUrl: String?

    val ratingDescription: String?
    val ratingIconUrl: String?

    val productInfoMessageDetails: ProductTextLabelColor?

    fun getPrice(
        context: Context?, isWithAccessibilityFormat: Boolean = false
    ): CharSequence?

    fun getToysForTotsPrice(
        context: Context?, isWithAccessibilityFormat: Boolean = false
    ): CharSequence?

    fun moreDetailsClick()

    fun completedArrowAnimation()
}
