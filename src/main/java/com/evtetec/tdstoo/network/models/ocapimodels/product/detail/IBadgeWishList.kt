/*
 * Mixin giving product models an optional badge list, null by default.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.evtetec.tdstoo.network.models.product.badges.ProductBadge

interface IBadgeWishList {
    fun getProductBadges(): List<ProductBadge>?{
        return null
    }
}
