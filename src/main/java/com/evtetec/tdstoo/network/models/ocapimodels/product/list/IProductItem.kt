/*
 * Contract that a product list entry meets on top of IProduct. It adds the image, price data,
 * yes/no flags about ordering, rating, variants, wish list, promotions and personalization, and
 * the promotion and badge lists. getPrice must return a value, while getPrices and every list
 * getter may return null.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.list

import com.evtetec.tdstoo.network.models.ocapimodels.Image
import com.evtetec.tdstoo.network.models.ocapimodels.Prices
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.network.models.product.badges.ProductBadge
import com.evtetec.tdstoo.network.models.product.price.Price

interface IProductItem : IProduct {

    fun getImage(): Image?
    fun getPrice(): Price
    fun getPrices(): Prices?

    fun isOrderable(): Boolean
    fun isEsrbRating(): Boolean
    fun hasVariants(): Boolean
    fun isInWishList(): Boolean
    fun hasPromotions(): Boolean
    fun isModZazzleProduct(): Boolean
    fun isPersonalizable(): Boolean

    /**
     * These may return null, so callers must handle null as well as empty lists.
     */
    fun getPromotions(): List<ProductPromotion>?
    fun getProductBadges(): List<ProductBadge>?
    fun getInformationBadges(): List<InformationBadge>?
}
