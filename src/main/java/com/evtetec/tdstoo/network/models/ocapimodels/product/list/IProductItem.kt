package com.evtetec.tdstoo.network.models.ocapimodels.product.list

import com.evtetec.tdstoo.network.models.ocapimodels.Image
import com.evtetec.tdstoo.network.models.ocapimodels.Prices
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.network.models.product.badges.ProductBadge
import com.evtetec.tdstoo.network.models.product.price.Price

interface IProductItem : IProduct {

    val image: Image?
    val price: Price
    /**
     * Can be null even though price is always present.
     */
    val prices: Prices?

    fun isOrderable(): Boolean
    fun isEsrbRating(): Boolean
    fun hasVariants(): Boolean
    fun isInWishList(): Boolean
    fun hasPromotions(): Boolean
    fun isModZazzleProduct(): Boolean
    fun isPersonalizable(): Boolean

    /**
     * These lists can be null as well as empty, so callers must handle both cases.
     */
    val promotions: List<ProductPromotion>?
    val productBadges: List<ProductBadge>?
    val informationBadges: List<InformationBadge>?
}
