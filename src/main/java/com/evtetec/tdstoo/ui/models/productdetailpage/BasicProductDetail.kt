/*
 * Serializable product summary bundling id, name, price text, a carousel ImageItem and at most one
 * information badge, which may be null.
 */
package com.evtetec.tdstoo.ui.models.productdetailpage

import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem
import java.io.Serializable

data class BasicProductDetail(
    val productId: String,
    val productName: String,
    val productPrice: String,
    val mainImage: ImageItem,
    val firstProductInfoBadge: InformationBadge?
) : Serializable
