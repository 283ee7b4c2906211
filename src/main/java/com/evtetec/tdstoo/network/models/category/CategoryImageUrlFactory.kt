/*
 * Chooses a category image id by the selected filter tab and builds its transparent image URL.
 */
package com.evtetec.tdstoo.network.models.category

import com.evtetec.tdstoo.network.models.Category

import app.ui.interaction.ProductImageUrl

class CategoryImageUrlFactory {
    /**
     * Matching is exact: "Girls|Boys" selects the kids image, and any unmatched tab falls back to
     * imageAllId.
     */
    fun getImageUrl(idFilterTabSelected: String, category: Category): String {
        return getUrl(
            when (idFilterTabSelected) {
                "Women" -> category.getImageWomenId()
                "Men" -> category.getImageMenId()
                "Girls|Boys" -> category.getImageKidsId()
                else -> category.imageAllId
            }
        )
    }

    private fun getUrl(imageId: String): String = ProductImageUrl(imageId).getTransparentImageUrl()
}
