/*
 * Presents one line of a past order through the Product and PricesOffered contracts, so order
 * detail lists can render it like any other product row. Name, id, image, gross and total prices,
 * quantity, variations, promotions and the personalization and gift wrap details come from the
 * line item. The remaining members return fixed defaults such as InvalidPrice, empty strings, -1
 * or false. A null line item turns every read into its default. The total price is the line total
 * plus an add-on price chosen from the personalization and gift wrap details.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import android.content.Context
import android.os.Bundle
import product.Product
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.GwDetails
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.PzDetails
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.models.ProductViewVisibility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mappers.PromotionMapper
import java.math.BigDecimal

/**
 * lineItem may be null, so every accessor reaches it through safe calls and falls back to a
 * default.
 */
internal class OrderHistoryProduct(private val lineItem: ProductLineItem?) : Product, Product.PricesOffered {

    /**
     * This Gson instance is used only by getVariants, to turn the variation map into attributes.
     */
    private val gson = Gson()

    override fun getExtras(): Bundle {
        return Bundle.EMPTY
    }

    override fun getListPrice(): Price {
        return InvalidPrice()
    }

    override fun getVariants(): OcapiAttributes<String, String>? {

        // Keys are display names and values are display values, with nulls turned into empty
        // strings. associateBy keeps the last entry for a repeated name, so two variations both
        // named Color leave only the later value.
        val listAsMap: MutableMap<String, String>? =
            lineItem?.variation?.associateBy({ it.displayName.orEmpty() }, { it.displayValue.orEmpty() })
                ?.toMutableMap()

        // Variations are converted to attributes by a JSON round trip
        val dataListAsString: String = gson.toJson(listAsMap)
        val typeToken = object : TypeToken<OcapiAttributes<String, String>>() {
        }.type

        // With no variations the map is null, toJson writes the JSON literal null and fromJson
        // returns null. Callers therefore get null, not an empty attribute set.
        return gson.fromJson(dataListAsString, typeToken)

    }

    override fun getPromotions(): List<Any?> {
        val list: List<Any>? = lineItem?.promotion
        // The raw promotion list is handed to the mapper even when it is null. hasPromotion maps
        // it again each time it is asked.
        return PromotionMapper().map(list)
    }

    override fun getImageUrl(): String {
        return lineItem?.picture?.url ?: ""
    }

    override fun getPrice(): Price {
        return InvalidPrice()
    }

    override fun getFormattedGrossPrice(): String {
        return lineItem?.grossPrice?.formattedValue.orEmpty()
    }

    override fun getProductId(): String {
        return lineItem?.productID.orEmpty()
    }

    override fun getHandlingCharge(): String {
        return ""
    }

    override fun getMinQuantity(): Int {
        return -1
    }

    override fun getName(): String {
        return lineItem?.productName.orEmpty()
    }

    override fun getUnitPrice(): Price {
        return InvalidPrice()
    }

    override fun getPersonalization(): Personalization? {
        return null
    }

    override fun getExtraData(): Any {
        return ""
    }

    override fun getViewVisibility(): ProductViewVisibility {
        return ProductViewVisibility.Builder().build()
    }

    override fun getShippingRestrictions(): String {
        return ""
    }

    override fun getShippingMessage(): String {
        return ""
    }

    override fun getChildItems(): List<Any> {
        return emptyList()
    }

    override fun getRetailPrice(): Price {
        return InvalidPrice()
    }

    override fun getTotalPrice(): Price {
        val addOnPrice = getAddOnPrice()
        val total = lineItem?.total?.value

        // A null line total gives InvalidPrice without looking at add-ons. Otherwise the add-on
        // price, which may itself be InvalidPrice, is added through Price.add.
        return total?.add(addOnPrice) ?: InvalidPrice()
    }

    override fun isDisabled(): Boolean {
        return false
    }

    override fun getItemId(): String {
        return ""
    }

    override fun hasVariants(): Boolean {
        // Each call runs the full JSON round trip again, and a null result counts as no variants.
        return getVariants()?.isNotEmpty() ?: false
    }

    override fun isLimited(): Boolean {
        return false
    }

    override fun isOutOfStock(): Boolean {
        return false
    }

    override fun getSalePrice(): Price {
        return InvalidPrice()
    }

    override fun getQuantityMinimumAmount(): Int {
        return -1
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun isBonusProductLineItem(): Boolean {
        return false
    }

    override fun hasPersonalization(): Boolean {
        // Personalization is reported from the hasPZ flag alone, whether or not a personalization
        // price exists.
        return lineItem?.pzDetails?.hasPZ ?: false
    }

    override fun getOriginalPrice(): Price {
        return InvalidPrice()
    }

    override fun hasAdditionalMessage(): Boolean {
        return false
    }

    override fun isRestricted(): Boolean {
        return false
    }

    override fun getQuantity(): Int {
        // A missing quantity counts as one, not zero.
        return lineItem?.quantity ?: 1
    }

    override fun isMobileExcluded(): Boolean {
        return false
    }

    override fun hasPromotion(): Boolean {
        return getPromotions().isNotEmpty()
    }

    override fun getQuantityMaximumAmount(): Int {
        return -1
    }

    override fun isGiftWrappable(): Boolean {
        return false
    }

    override fun getGiftWrapMessage(context: Context?): String? {
        return if (lineItem?.gwDetails != null) {
            val giftWrapDetails = lineItem.gwDetails
            val giftWrapPrice = giftWrapDetails?.price?.value ?: InvalidPrice()
            // Gift wrap wins when the flag is set or a positive price is present. For example,
            // isGiftWrapped false with a price of 0 selects the gift message title. A null context
            // returns null in either branch.
            if (giftWrapDetails?.isGiftWrapped == true || giftWrapPrice.amount() > BigDecimal.ZERO) {
                context?.resources?.getString(StringResources.gift_wrap_added_title)
            } else {
                context?.resources?.getString(StringResources.gift_message_added_title)
            }
        } else {
            null
        }
    }

    /**
     * isLimited always returns false here, so this equals hasGiftWrap.
     */
    override fun hasAddOns(): Boolean {
        return hasGiftWrap() || isLimited()
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun hasSale(): Boolean {
        val grossPrice = lineItem?.grossPrice
        if (grossPrice != null) {
            val total = lineItem?.total?.value ?: InvalidPrice()
            // A sale means the gross price exceeds the line total. Gross 50 with total 40 yields
            // true, and equal values yield false.
            return grossPrice.value.isGreaterThan(total)
        }
        return false
    }

    private fun combinedPrice(giftWrapDetails: GwDetails, personalizationDetails: PzDetails): Price {
        // Both prices must be present. A missing gift wrap price or a missing personalization
        // price yields InvalidPrice rather than the other price alone.
        val giftWrapPrice = giftWrapDetails.price?.value ?: return InvalidPrice()
        val personalizationPrice = personalizationDetails?.productPZPrice?.value

        return if (personalizationPrice != null) {
            personalizationPrice?.add(giftWrapPrice) ?: InvalidPrice()
        } else {
            InvalidPrice()
        }
    }

    private fun giftWrapPrice(giftWrapDetails: GwDetails): Price {
        var price: Price = InvalidPrice()
        if (giftWrapDetails?.price?.value != null) {
            price = giftWrapDetails?.price?.value ?: InvalidPrice()
        }
        return price
    }

    private fun personalizationPrice(personalizationDetails: PzDetails): Price {
        return personalizationDetails?.productPZPrice?.value ?: InvalidPrice()
    }

    // Price of the personalization and gift wrap added to the line item
    override fun getAddOnPrice(): Price {
        val personalizationDetails = lineItem?.pzDetails
        val giftWrapDetails = lineItem?.gwDetails

        // The branch depends on which detail objects exist, not on which prices exist. With only
        // gift wrap details present, a 4.00 wrap price is returned as is. With both present, 4.00
        // plus a 6.00 personalization price gives 10.00.
        return if (personalizationDetails != null && giftWrapDetails != null) {
            combinedPrice(giftWrapDetails, personalizationDetails)
        } else if (personalizationDetails != null) {
            personalizationPrice(personalizationDetails)
        } else if (giftWrapDetails != null) {
            giftWrapPrice(giftWrapDetails)
        } else {
            InvalidPrice()
        }
    }

    /**
     * This is the line total without add-ons; getBasePrice returns it too, while getTotalPrice
     * adds the add-on price on top.
     */
    override fun getLineItemPrice(): Price {
        return lineItem?.total?.value ?: InvalidPrice()
    }

    private fun hasGiftWrap(): Boolean {
        return lineItem?.gwDetails != null
    }

    // ---- the rest of ProductLine: an order line has no class, expiry, personalization fields or
    // exclusions of its own.

    override fun getPersonalizedImage(): String = lineItem?.personalizedImage.orEmpty()

    /** The price the tile shows: the line's total without add-ons, as a bag line shows its price. */
    override fun getBasePrice(): Price = getLineItemPrice()

    override fun getProductClass(): String = ""

    override fun getExpirationMessage(): String = ""

    override fun getPersonalizationAttributes(): List<PersonalizationAttribute> = emptyList()

    override fun buildVisibility(): ProductViewVisibility = getViewVisibility()

    /**
     * Unlike the other fixed flags in this class, this one answers true.
     */
    override fun isWishlistSflExcluded(): Boolean = true

    override fun isModZazzleProduct(): Boolean = false

    /**
     * Both max prices delegate to accessors that return InvalidPrice, so they are invalid as well.
     */
    override fun getListMaxPrice(): Price = getListPrice()

    override fun getOfferMaxPrice(): Price = getPrice()
}
