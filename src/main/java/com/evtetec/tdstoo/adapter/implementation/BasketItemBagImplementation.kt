/*
 * Bag line that always reports itself as a bonus line with no additional message, gift wrap or
 * actions, so the inherited visibility steps hide those controls.
 */
package com.evtetec.tdstoo.adapter.implementation

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem

//Implementation for Bag product manipulation
class BasketItemBagImplementation(private val item: OcapiBasketItem) :
    BagImplementation(item) {
    override fun hasAdditionalMessage(): Boolean = false

    override fun isBonusProductLineItem(): Boolean = true

    override fun canGiftWrap(): Boolean = false

    override fun isActionAllowed() = false
}
