/*
 * Adapts one basket line item, together with order promotions, stock error maps and flash errors,
 * into the ProductLine model the bag screen shows. Most getters read straight from the basket
 * item, while the constructor parses the first option's personalization JSON once into a list of
 * attributes. Price getters combine the item, option and gift-wrap prices, and the stock checks
 * match error maps against the item's product id. buildVisibility runs four apply steps that read
 * these getters, set flags on one shared builder and then build the result.
 */
package com.evtetec.tdstoo.adapter.implementation

import android.content.Context
import android.os.Bundle
import android.view.View
import app.teldezo.ProductLine
import basket.GiftOptionsResolver
import com.evtetec.tdstoo.network.models.ocapicommercemodels.FlashError
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.behavior.product.MODProductVariantMapper
import com.evtetec.tdstoo.ui.models.ProductViewVisibility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.pritazo.ProductEligibilityChecker
import app.promotions.PromotionConfig

/**
 * Implementation for Bag product manipulation
 */
open class BagImplementation(
    private val basketItem: OcapiBasketItem,
    private val orderPromotions: List<PromotionConfig> = listOf(),
    private val stockError: List<Map<String, String>> = listOf(),
    private val flashErrors: List<FlashError>? = listOf()
) : ProductLine, ProductLine.PricesOffered2 {
    private val zeroPrice = ProductPrice.ZERO
    private var personalizationAttributes: List<PersonalizationAttribute> = listOf()

    /**
     * This block must stay below personalizationAttributes, because Kotlin runs initialisers in
     * order and a later initialiser would reset the parsed list to empty.
     */
    init {
        parsePersonalizationValues()
    }

    /**
     * The builder is shared by every buildVisibility call, and each call sets the same flags
     * again, so the latest state wins.
     */
    private val visibilityBuilder = ProductViewVisibility.Builder()

    /**
     * Only VB_6 and IR_3 count as out of stock; every other code maps to null, which isOutOfStock
     * reads as in stock.
     */
    private fun mapOutOfStockError(error: String): String? = when (error) {
        "VB_6", "IR_3" -> "OUT_STOCK"
        else -> null
    }


    /**
     * Only VB_11 counts as low stock.
     */
    private fun mapLowStockError(error: String): String? = when (error) {
        "VB_11" -> "LOW_STOCK"
        else -> null
    }

    /**
     * The list stays empty when the item has no personalization or the cleaned string is null or
     * empty; malformed JSON makes Gson throw out of the constructor.
     */
    private fun parsePersonalizationValues() {
        if (!basketItem.hasPersonalization()) return
        val personalizationValues = getOptionPersonalizationValues()
        // This drops a quote before [ or {, a quote after ], and every backslash, so "[{\"a\":1}]"
        // wrapped in quotes becomes [{"a":1}].
        val cleanedPersonalizationString = personalizationValues
            ?.replace(
                Regex("\"(?=\\[)|(?<=\\])\"|\"(?=\\{)|\\\\"),
                ""
            )

        if (cleanedPersonalizationString.isNullOrEmpty()) return
        val listType = object : TypeToken<List<PersonalizationAttribute>>() {}.type
        val personalizationObjects: List<PersonalizationAttribute> = Gson().fromJson(cleanedPersonalizationString, listType)
        // Attributes with a null value are dropped, so the count and limits below see only filled
        // ones.
        personalizationAttributes = personalizationObjects.filterValidAttributes()
    }

    /**
     * With 2 attributes the text shows and the button is INVISIBLE, which keeps its space; with 3
     * or more on a non-gift-wrappable item the button shows and the text is GONE.
     */
    private fun applyPersonalizationVisibility() {
        visibilityBuilder.giftOptionsButton(if (canGiftWrap()) View.VISIBLE else View.GONE)
        visibilityBuilder.btnPersonalized(if (getPersonalizationCount() >= 3 && !isGiftWrappable()) View.VISIBLE else View.INVISIBLE)
        visibilityBuilder.tvPersonalization(if (getPersonalizationCount() in 1..2) View.VISIBLE else View.GONE)
    }

    /**
     * A null options list adds 0.0, and the sum goes back to BigDecimal through its string, so
     * 10.5 plus an option at 2.25 gives 12.75.
     */
    private fun calculateTotalPrice(): ProductPrice {
        val basePrice = basketItem.priceAfterOrderDiscount.amount().toDouble()
        val optionPrices = basketItem.optionItems?.sumOf { it.priceAfterOrderDiscount.amount().toDouble() } ?: 0.0
        return ProductPrice((basePrice + optionPrices).toString().toBigDecimal())
    }

    /**
     * Was shows exactly when You Pay is hidden, for any sale or promotion; Now and the red tag
     * need a promotion, and the middle amount also needs non-empty promotion text.
     */
    private fun applyPriceVisibility() {
        visibilityBuilder.additionalCharge(if (getOptionsTotalPrice().isGreaterThan(zeroPrice)) View.VISIBLE else View.GONE)
        visibilityBuilder.tvMiddleAmount(if (getPromotionPriceText().isNotEmpty() && hasSale()) View.VISIBLE else View.GONE)
        visibilityBuilder.tvYouPay(if (hasSale() || hasPromotion()) View.GONE else View.VISIBLE)
        visibilityBuilder.tvWasAmount(if (hasSale() || hasPromotion()) View.VISIBLE else View.GONE)
        visibilityBuilder.tvNowAmount(if (hasPromotion()) View.VISIBLE else View.GONE)
        visibilityBuilder.redTag(if (hasPromotion()) View.VISIBLE else View.GONE)
    }

    private fun applyAdditionalMessageVisibility() {
        visibilityBuilder.additionalMessage(if (hasAdditionalMessage()) View.VISIBLE else View.GONE)
    }

    /**
     * Without a promotion this returns zero, not the item price.
     */
    override fun getPriceAfterItemDiscount(): Price =
        if (basketItem.hasPromotion()) basketItem.priceAfterItemDiscount else zeroPrice

    override fun getPersonalizationValues(): String? =
        basketItem.getPersonalizationValues()

    /**
     * BasketItemBagImplementation overrides this and both checks it calls.
     */
    override fun isActionAllowed() =
        !isMobileExcluded() && !isBonusProductLineItem()

    // Options priced above zero after the order discount count with their regular price
    override fun getOptionsTotalPrice(): Price =
        basketItem.optionItems?.map { categories ->
            if (categories.priceAfterOrderDiscount.isGreaterThan(zeroPrice)) categories.price
            else categories.priceAfterOrderDiscount
        }?.reduce { acc, next -> acc.add(next) }
            ?: zeroPrice

    override fun getBasePrice(): Price =
        basketItem.price

    override fun getTotalPrice(): Price =
        calculateTotalPrice()

    /**
     * With gift wrapping applied, the wrap option's price is added to the item price; a missing
     * option or price falls back to the item price alone.
     */
    override fun getGiftWrapPrice(): Price =
        if (basketItem.hasGiftWrappingApplied())
            basketItem.giftWrapOption?.price?.add(basketItem.price) ?: basketItem.price
        else
            basketItem.price

    override fun getPersonalizationCount(): Int =
        getPersonalizationAttributes().let { if (it.isNotEmpty()) it.size else 0 }

    /**
     * This limit of 2 matches the 1..2 range that shows the personalization text; three or more
     * switch to the personalized button.
     */
    override fun getPersonalizationLimit(): Int = 2

    override fun getPersonalizationAttributes(): List<PersonalizationAttribute> = personalizationAttributes

    override fun getOfferMaxPrice(): Price? =
        basketItem.pricings?.offerMax

    /**
     * The empty string hides tvMiddleAmount in applyPriceVisibility.
     */
    override fun getPromotionPriceText(): String = when {
        basketItem.hasSale() || basketItem.hasPromotion() -> basketItem.promotionPrice
        else -> ""
    }

    override fun getListMaxPrice(): Price? = basketItem.pricings?.listMax

    /** A line's price is the whole line's, so on sale its struck price is the unit's list price times the quantity. */
    override fun getWasPrice(): String =
        if (hasSale()) listPrice().multiply(getQuantity()).toString() else getBasePrice().toString()

    override fun isToysForTots(): Boolean = basketItem.isToysForTots()

    fun getBasketItem(): OcapiBasketItem = basketItem

    /**
     * Receivers read the item back under the BASKET_ITEM key.
     */
    override fun toBundle() = Bundle().apply {
        putSerializable("BASKET_ITEM", basketItem)
    }

    override fun getOcapiBasketItem(): OcapiBasketItem = basketItem


    // The last matching entry with an error code decides the result
    override fun isOutOfStock(): Boolean {
        // With no matching entries this stays null and the method returns false.
        var stockStatus: String? = null
        stockError.forEach { map ->
            if (map["productId"].equals(basketItem.productId, ignoreCase = true)) {
                map["errorCode"]?.let { stockStatus = mapOutOfStockError(it) }
            }
        }
        return stockStatus != null
    }


    /**
     * The scan is the same as in isOutOfStock, so a VB_11 entry followed by a VB_6 entry for the
     * same product leaves null and returns false.
     */
    override fun isLowStock(): Boolean {
        var stockStatus: String? = null
        stockError.forEach { map ->
            if (map["productId"].equals(basketItem.productId, ignoreCase = true)) {
                map["errorCode"]?.let { stockStatus = mapLowStockError(it) }
            }
        }
        return stockStatus != null
    }

    /**
     * Unlike the stock checks, this id match is case-sensitive; it returns null when flashErrors
     * is null or nothing matches.
     */
    override fun getFlashErrorMessage(): String? = flashErrors?.firstOrNull{
        it.type == "VB_15" && (it.details?.get("productID") == basketItem.productId)
    }?.message

    override fun getEnhancedAvailability(): ProductEnhancedAvailability? =
        basketItem.enhancedAvailability

    override fun getExpirationDate(): String? =
        basketItem.expirationDate

    override fun getExpirationMessage(): String? =
        basketItem.expirationMessage

    override fun getHandlingCharge(): String? =
        basketItem.handlingCharge

    override fun getImageUrl(): String =
        basketItem.getImagePath()

    override fun getItemId(): String =
        basketItem.getItemId()

    override fun getName(): String =
        basketItem.productName

    /**
     * Personalization wins over gift wrap when both apply; both kinds use the first option's value
     * id and the options total as text.
     */
    override fun getPersonalization(): Personalization? =
        when {
            this.hasPersonalization() -> {
                Personalization(
                    "personalization",
                    basketItem.getOptionItems()?.firstOrNull()?.optionValueId,
                    getPersonalizationAttributes(),
                    getOptionsTotalPrice().toString()
                )
            }

            basketItem.hasGiftWrappingApplied() -> {
                Personalization(
                    "giftwrap",
                    basketItem.getOptionItems()?.firstOrNull()?.optionValueId,
                    basketItem.getGiftWrapOption()?.personalizationValues,
                    getOptionsTotalPrice().toString()
                )
            }

            else -> null
        }

    override fun getPersonalizedImage(): String? =
        basketItem.personalizedImage

    /**
     * A promotion gives the total with options after order discount; otherwise this is the bare
     * item price without options.
     */
    override fun getPrice(): Price =
        when {
            basketItem.hasPromotion() -> calculateTotalPrice()
            else -> basketItem.price
        }

    override fun getProductClass(): String? =
        basketItem.getProductClass()

    override fun getProductId(): String =
        basketItem.productId

    override fun getQuantity(): Int =
        basketItem.quantity

    override fun getQuantityMaximumAmount(): Int =
        basketItem.getQuantityMaximumAmount()

    override fun getShippingMessage(): String? =
        basketItem.shippingMessage

    override fun getShippingRestrictions(): String? =
        basketItem.shippingRestrictions

    /**
     * A null flag counts as not excluded.
     */
    override fun isWishlistSflExcluded(): Boolean =
        basketItem.isWishlistSFLExcluded()?.toBoolean() ?: false

    override fun hasAdditionalMessage(): Boolean =
        basketItem.hasAdditionalMessage()

    override fun hasPersonalization(): Boolean =
        basketItem.hasPersonalization()

    override fun hasPromotion(): Boolean =
        basketItem.hasPromotion()

    override fun hasSale(): Boolean =
        basketItem.hasSale()

    /**
     * Null and empty variant maps both count as no variants.
     */
    override fun hasVariants(): Boolean =
        !getVariants().isNullOrEmpty()

    override fun isBonusProductLineItem(): Boolean =
        basketItem.isBonusProductLineItem()

    override fun isModZazzleProduct(): Boolean =
        ProductEligibilityChecker().isExcluded(this.basketItem.getProductId(), this.getProductClass())


    override fun isGiftWrappable(): Boolean =
        basketItem.isGiftWrappable()

    override fun isMobileExcluded(): Boolean =
        basketItem.isMobileExcluded()?.toBoolean() ?: false


    /**
     * MOD products take their variants from the personalization values string, not from the item's
     * own variants.
     */
    override fun getVariants(): OcapiAttributes<String, String>? =
        if (basketItem.isMODProduct()) {
            MODProductVariantMapper().parseAttributes(getPersonalizationValues())
        } else {
            basketItem.getVariants()
        }


    /**
     * Each field counts only when it still has text after trimming whitespace.
     */
    override fun hasShippingInfo() =
        basketItem.shippingMessage.orEmpty().trim().isNotEmpty() || //shipping message
        basketItem.shippingRestrictions.orEmpty().trim().isNotEmpty() || //shipping restrictions
        basketItem.handlingCharge.orEmpty().trim().isNotEmpty() //handling charge

    private fun hasGiftOptions(): Boolean =
        basketItem.isGiftWrappable() || basketItem.isGiftMessageEnabled()


    override fun hasGiftOrShippingInfo() =
        this.hasGiftOptions() || this.hasShippingInfo()


    override fun getGiftWrapLabel(context: Context) =
        GiftOptionsResolver(basketItem).getGiftWrapLabel(context)

    /**
     * This is open so subclasses can turn gift wrapping off; BasketItemBagImplementation always
     * returns false.
     */
    open fun canGiftWrap() =
        isGiftWrappable() && !isBonusProductLineItem()

    /**
     * The four steps set separate flags on the shared builder, so their order does not change the
     * result.
     */
    override fun buildVisibility(): ProductViewVisibility {
        applyPriceVisibility()
        applyPersonalizationVisibility()
        applyAdditionalMessageVisibility()
        applyActionVisibility()
        return visibilityBuilder.build()
    }

    /**
     * Delete depends only on bonus status, while move and quantity also need the item not to be
     * mobile-excluded; a mobile-excluded non-bonus item keeps delete but hides the other two.
     */
    private fun applyActionVisibility() {
        val showActions = isActionAllowed()
        val actionVisibility = if (showActions) View.VISIBLE else View.GONE
        val imageVisibility = if (!isBonusProductLineItem()) View.VISIBLE else View.GONE

        visibilityBuilder.deleteButton(imageVisibility)
        visibilityBuilder.moveProductCTA(actionVisibility)
        visibilityBuilder.quantityButton(actionVisibility)
    }

    override fun getItemPrice(): Price =
            basketItem.price

    /**
     * This takes only the first option's personalization values, which parsePersonalizationValues
     * reads in the constructor.
     */
    override fun getOptionPersonalizationValues(): String? =
        basketItem.optionItems.firstOrNull()?.personalizationValues

    /**
     * Each price adjustment maps to the order promotion with the same id, in adjustment order;
     * adjustments without a match are dropped, and a null adjustment list gives an empty list.
     */
    override fun getMatchingPromotions(): List<PromotionConfig> =
        basketItem.priceAdjustment
            ?.mapNotNull { adjustment ->
                orderPromotions.find { promo -> promo.id == adjustment.promotionId }
            }.orEmpty()

}

/**
 * Extension function to filter valid PersonalizationAttribute objects.
 */
private fun List<PersonalizationAttribute>.filterValidAttributes(): List<PersonalizationAttribute> =
    this.filter { it.value != null }
