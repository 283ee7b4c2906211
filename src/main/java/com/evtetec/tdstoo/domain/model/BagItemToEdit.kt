/*
 * Holds the inputs for changing one basket line: the new quantity, option items, basket, item and
 * product ids, and the personalization flag and price. The nested Builder takes the quantity up
 * front and lets callers set the other values through chained setters. build() passes the builder
 * to the private constructor, which reads each value back through the builder's getters.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem

data class BagItemToEdit(
    val newQuantity: Int,
    val optionItems: List<OptionItem>,
    val basketId: String,
    val basketItemId: String,
    val productId: String,
    val isPersonalizable: Boolean,
    val personalizationPrice: String
) {
    private constructor(builder: Builder) : this(
        builder.getNewQuantity(),
        builder.getOptionItems(),
        builder.getBasketId(),
        builder.getBasketItemId(),
        builder.getProductId(),
        builder.isPersonalizable(),
        builder.getPersonalizationPrice()
    )

    /**
     * Values not set before build() keep their defaults: an empty option list, false for
     * personalization, and empty strings for the ids and the price.
     */
    class Builder(private var newQuantity: Int) {
        private var optionItems: List<OptionItem> = emptyList()
        private var basketId: String = ""
        private var basketItemId: String = ""
        private var productId: String = ""
        private var isPersonalizable: Boolean =  false
        private var personalizationPrice: String = ""

        fun setProductId(productId: String) = apply { this.productId = productId }
        fun setBasketId(basketId: String) = apply { this.basketId = basketId }
        fun setBasketItemId(basketItemId: String) = apply { this.basketItemId = basketItemId }
        fun setOptionItems(optionItems: List<OptionItem>) = apply { this.optionItems = optionItems }
        fun setIsPersonalizable(isPersonalizable: Boolean) = apply { this.isPersonalizable = isPersonalizable }
        fun setPersonalizationPrice(pzPrice: String) = apply { this.personalizationPrice = pzPrice }

        fun getProductId() = this.productId
        fun getBasketId() = this.basketId
        fun getBasketItemId() = this.basketItemId
        fun getOptionItems() = this.optionItems
        fun isPersonalizable() = this.isPersonalizable
        fun getNewQuantity() = this.newQuantity
        fun getPersonalizationPrice() = this.personalizationPrice

        // Each call makes a new instance from the builder's current values, so later setter calls
        // do not change objects already built.
        fun build() = BagItemToEdit(this)
    }
}
