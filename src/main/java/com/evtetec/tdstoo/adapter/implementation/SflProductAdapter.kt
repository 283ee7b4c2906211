/*
 * Wraps one saved-for-later list item and answers the list UI's product, price, personalization
 * and visibility queries from it, turning missing fields into empty strings, false, -1 or a zero
 * price. On construction it parses the item's personalized-values JSON once and caches the
 * attributes, a personalization price and an option value id. The gift-wrap and personalization
 * checks instead re-read the raw string on each call. buildVisibility runs four apply steps that
 * write into one shared builder and then builds it, so the flags reflect the item's state at that
 * moment.
 */
package com.evtetec.tdstoo.adapter.implementation

import android.os.Bundle
import android.view.View
import com.evtetec.tdstoo.network.models.ocapicommercemodels.SFLOptionItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.PriceFactory
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.behavior.product.MODProductVariantMapper
import com.evtetec.tdstoo.ui.behavior.product.PersonalizationMapper
import com.evtetec.tdstoo.ui.models.ProductViewVisibility
import com.evtetec.tdstoo.utils.GsonHelper
import com.google.gson.Gson
import app.pritazo.ProductEligibilityChecker
import app.teldezo.ProductLine
import app.resources.StringResources

/**
 * Adapts a saved-for-later [ProductListItem] to the product item interfaces used by the list UI,
 * turning nullable SFL fields into safe defaults.
 */
class SflProductAdapter(private val productSFL: ProductListItem) :
    ProductLine,
    ProductLine.PricesOffered2 {

    /**
     * Shared fallback for missing or invalid prices, and the baseline the visibility checks
     * compare against.
     */
    private val zeroPrice: ProductPrice = ProductPrice.ZERO

    private val gson: Gson = GsonHelper.getGson()

    /**
     * Cached personalization state, reset and refilled only by updatePersonalizationState.
     */
    private var personalizationAttributes: ArrayList<PersonalizationAttribute> = arrayListOf()
    private var personalizationPrice: ProductPrice = zeroPrice
    /**
     * Assigned in init before any reader runs: "none" after the reset, replaced by the parsed id,
     * or by "" when the parsed id is null.
     */
    private lateinit var personalizationValueId: String

    /**
     * Kept across calls, so a repeated buildVisibility overwrites the same fields rather than
     * starting fresh.
     */
    private var visibilityBuilder = ProductViewVisibility.Builder()

    init {
        // Must run during construction so personalizationValueId is set before getPersonalization
        // can read it.
        updatePersonalizationState()
    }

    override fun buildVisibility(): ProductViewVisibility {
        applyPriceVisibility()
        applyPersonalizationVisibility()
        applyAdditionalMessageVisibility()
        applyQuantityVisibility()
        return visibilityBuilder.build()
    }

    /**
     * Malformed JSON yields an empty array instead of an exception, so callers treat bad input as
     * having no items; the result stays nullable and callers handle null too.
     */
    private fun parseOptionItems(json: String): Array<SFLOptionItem>? {
        return try {
            gson.fromJson(json, Array<SFLOptionItem>::class.java)
        } catch (e: Exception) {
            emptyArray()
        }
    }

    /**
     * Needs both raw personalized values and a personalized image; if either is missing,
     * getVariants falls back to the product's SFL variants.
     */
    private fun hasPersonalizedVariant(): Boolean =
        !getPersonalizedValues().isNullOrEmpty() && !productSFL.personalizedImage.isNullOrEmpty()

    /**
     * Resets first, so an item whose values are empty or fail to parse keeps a zero charge and no
     * attributes.
     */
    private fun updatePersonalizationState() {
        // Reset
        this.personalizationAttributes = arrayListOf()
        this.personalizationPrice = zeroPrice
        this.personalizationValueId = "none"

        // Parse existing personalization
        getPersonalizedValuesOrEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { parsePersonalization(it) }
    }

    // ------------------ Personalization ------------------

    private fun parsePersonalization(json: String) {
        val parser = PersonalizationMapper()
        val personalization = parser.parsePersonalization(json) ?: run {
            // No personalization available; keep the reset state.
            return
        }

        // If no personalization list exists, default to an empty mutable list.
        this.personalizationAttributes =
            personalization.personalizationAttributes?.let { it as ArrayList<PersonalizationAttribute> } ?: arrayListOf()

        // A missing price string reaches the factory as "", and the result is cast to
        // ProductPrice; this value later becomes the additional charge.
        this.personalizationPrice = PriceFactory().getPrice(personalization.price ?: "") as ProductPrice

        // A null id becomes "", which differs from the "none" kept when nothing parses.
        this.personalizationValueId = personalization.personalizationOptionValueId ?: ""
    }

    // ------------------ ProductLine Interface ------------------

    override fun getProductListItem(): ProductListItem = productSFL

    /**
     * Null and empty ids both become "".
     */
    override fun getItemId(): String = productSFL.itemId.takeIf { !it.isNullOrEmpty() } ?: ""
    override fun getProductId(): String = productSFL.productId.takeIf { !it.isNullOrEmpty() } ?: ""

    override fun getName(): String = productSFL.product?.getName() ?: ""
    /**
     * A null or empty personalizedImage falls through to the product image.
     */
    override fun getImageUrl(): String = productSFL.personalizedImage.takeIf { !it.isNullOrEmpty() } ?: productSFL.product?.getImageUrl() ?: ""
    override fun getPersonalizedImage(): String? = productSFL.personalizedImage
    override fun getHandlingCharge(): String? = productSFL.product?.handlingCharge
    override fun getShippingMessage(): String? = productSFL.product?.shippingMessage
    override fun getShippingRestrictions(): String? = productSFL.product?.shippingRestrictions

    override fun isSflOnly(): Boolean = false
    override fun isCustomizable(): Boolean = false
    /**
     * Each of these flags defaults to false when the item has no product.
     */
    override fun isWishlistSflExcluded(): Boolean = productSFL.product?.isWishlistSFLExcluded ?: false
    override fun isForceSellOut(): Boolean = productSFL.product?.isForceSellOut() ?: false
    override fun isMobileExcluded(): Boolean = productSFL.product?.isMobileExcluded ?: false
    override fun getQuantityStep(): Int = 1
    override fun getPersonalizedValues(): String? = productSFL.personalizedValues

    /**
     * Replaces an invalid price with zero, so callers never display an invalid amount.
     */
    override fun getDisplayPrice(): Price = getPrice().let { if (!it.isValid()) zeroPrice else it }

    override fun getVariants(): OcapiAttributes<String, String>? =
        if (hasPersonalizedVariant()) {
            // Variant attributes come from the personalized-values JSON when a personalized
            // variant exists, otherwise from sflVariants only if the product reports having them,
            // else null.
            MODProductVariantMapper().parseAttributes(getPersonalizedValues())
        } else {
            productSFL.product?.takeIf { it.hasSFLVariants() }?.sflVariants
        }

    override fun getPersonalization(): Personalization? {
        return when {
            // Gift wrap is checked first, so a string that contains "giftwrap" and also has a
            // personalization item yields the "giftwrap" type; both branches share the cached id
            // and attributes.
            isGiftWrappable() -> Personalization("giftwrap", personalizationValueId, personalizationAttributes)
            hasPersonalization() -> Personalization("personalization", personalizationValueId, personalizationAttributes)
            else -> null
        }
    }

    override fun hasVariants(): Boolean = !getVariants().isNullOrEmpty()

    override fun isModZazzleProduct(): Boolean =
        ProductEligibilityChecker().isExcluded(productSFL.productId, getProductClass())

    override fun getProductClass(): String? = productSFL.productClass

    /**
     * A sale picks the lowest offer price, otherwise the lowest list price; no product or no
     * offered prices gives zero.
     */
    override fun getPrice(): Price =
        productSFL.product?.getPricesOffered()?.let { prices ->
            when {
                prices.hasSale() -> prices.offerMin
                else -> prices.listMin
            }
        } ?: zeroPrice

    override fun hasSale(): Boolean = productSFL.product?.getPricesOffered()?.hasSale() ?: false

    // ------------------ PricesOffered Interface ------------------
    override fun getNowPrice(): Price = zeroPrice
    override fun getListMaxPrice(): Price? = productSFL.product?.getPricesOffered()?.listMax
    override fun getOfferMaxPrice(): Price? = productSFL.product?.getPricesOffered()?.offerMax

    override fun getMiddleAmountText(): String {
        val prices = productSFL.product?.getPricesOffered()
        if (prices != null && prices.hasPrice()) {
            // Uses the list price even during a sale, e.g. listMin 10 with quantity 3 gives the
            // text of 30; without prices the empty string hides tvMiddleAmount.
            return prices.listMin.multiply(getQuantity()).toString()
        }
        return ""
    }

    // ------------------ Personalization Helpers ------------------
    override fun getPersonalizationAttributes(): List<PersonalizationAttribute> = personalizationAttributes

    /**
     * Counts only attributes with a non-empty value; this count drives the personalization button
     * and label visibility.
     */
    override fun getPersonalizedValueCount(): Int =
        getPersonalizationAttributes().count { !it.value.isNullOrEmpty() }

    override fun hasPromotion(): Boolean = false

    override fun getAdditionalCharge(): Price = personalizationPrice

    override fun getLineTotal(): Price {
        val price = getPrice()
        // For example, price 12.50 with quantity 2 gives 25.00; an invalid price gives zero
        // whatever the quantity.
        return if (price.isValid()) price.multiply(productSFL.quantity) else zeroPrice
    }

    /**
     * Adds the cached personalization charge to the quantity-scaled total.
     */
    override fun getLineTotalWithCharge(): Price = getLineTotal().add(personalizationPrice)

    override fun getLineSubtotal(): Price = getLineTotal()

    // ------------------ Section: Release Soon ------------------
    override fun isReleaseSoon(): Boolean = productSFL.product?.isReleaseSoon() ?: false
    override fun getExpirationMessage(): String? = productSFL.expirationMessage

    // ------------------ Section: Quantity ------------------
    override fun getQuantity(): Int = productSFL.quantity
    /**
     * Returns -1 when the item has no product.
     */
    override fun getQuantityMaximumAmount(): Int = productSFL.product?.quantityLimit ?: -1

    // ------------------ Section: Gift/Personalization ------------------
    override fun isGiftWrappable(): Boolean =
        getPersonalizedValuesOrEmpty().let { it.isNotEmpty() && it.contains("giftwrap") }

    /**
     * Only the first parsed option item is checked. It must have optionId "personalization" and
     * non-empty values, so malformed JSON or an empty array gives false.
     */
    override fun hasPersonalization(): Boolean {
        val values = getPersonalizedValuesOrEmpty()
        if (values.isEmpty()) return false
        val items = parseOptionItems(values)
        val first = items?.firstOrNull() ?: return false
        return first.optionId == "personalization" && !first.personalizedValues.isNullOrEmpty()
    }

    /**
     * The gift options button needs both the "giftwrap" marker and at least one cached attribute.
     */
    fun hasGiftAttributes(): Boolean =
        isGiftWrappable() && getPersonalizationAttributes().isNotEmpty()

    override fun getPersonalizedValuesOrEmpty(): String {
        return getPersonalizedValues() ?: ""
    }

    // ------------------ Section: Additional Info ------------------
    override fun hasAdditionalMessage(): Boolean {
        // Any one non-empty field among the three is enough to show the additional message.
        val shipping = productSFL.product?.shippingRestrictions
        val shippingMsg = productSFL.product?.shippingMessage
        val handling = productSFL.product?.handlingCharge
        return (!shippingMsg.isNullOrEmpty() ||
                !handling.isNullOrEmpty() ||
                !shipping.isNullOrEmpty())
    }

    /**
     * Passes the cached attribute list, a Serializable ArrayList, together with the gift options
     * title.
     */
    override fun getBundleArguments(): Bundle {
        val fragmentTitle = StringResources.gift_options
        val bundle = Bundle().apply {
            putSerializable("personalization_fields", personalizationAttributes)
            putSerializable("title", fragmentTitle)
        }
        return bundle
    }

    // ------------------ Section: Bonus ------------------

    override fun isBonusProductLineItem(): Boolean = false

    // ------------------ Section: Unorderable ------------------

    override fun isInventoryUnorderable(): Boolean =
        productSFL.product?.productFromInventories?.let { !it.isOrderable } ?: false

    // ------------------ Section: Visibility ------------------

    private fun applyPriceVisibility() {
        // Shown only when the personalization charge exceeds zero.
        visibilityBuilder.additionalCharge(if (getAdditionalCharge().isGreaterThan(zeroPrice)) View.VISIBLE else View.GONE)
        visibilityBuilder.tvMiddleAmount(if (getMiddleAmountText().isNotEmpty() && hasSale()) View.VISIBLE else View.GONE)
        // hasPromotion is always false here, so "you pay" shows for any nonzero total without a
        // sale. In the next line && binds tighter than ||, so "was" shows for a nonzero total with
        // a sale.
        visibilityBuilder.tvYouPay(if (getLineTotal() != zeroPrice && (!hasSale() && !hasPromotion())) View.VISIBLE else View.GONE)
        visibilityBuilder.tvWasAmount(if (getLineTotal() != zeroPrice && hasSale() || hasPromotion()) View.VISIBLE else View.GONE)
        // getNowPrice always returns zero here, so the now amount and red tag stay GONE.
        visibilityBuilder.tvNowAmount(if (getNowPrice() != zeroPrice && hasPromotion()) View.VISIBLE else View.GONE)
        visibilityBuilder.redTag(if (getNowPrice() != zeroPrice && hasPromotion()) View.VISIBLE else View.GONE)
        visibilityBuilder.moveProductCTA(if (isMobileExcluded()) View.GONE else View.VISIBLE)
    }

    private fun applyPersonalizationVisibility() {
        visibilityBuilder.giftOptionsButton(if (hasGiftAttributes()) View.VISIBLE else View.GONE)
        // INVISIBLE keeps the layout space. The button shows only for three or more valued
        // attributes on an item that is not gift wrap; for example, two values hide it while the
        // label below shows.
        visibilityBuilder.btnPersonalized(
            if (getPersonalizedValueCount() < 3 || isGiftWrappable()) View.INVISIBLE else View.VISIBLE
        )
        // Covers exactly one or two valued attributes, the cases where the button above stays
        // hidden.
        visibilityBuilder.tvPersonalization(
            if (getPersonalizedValueCount() in 1..2) View.VISIBLE else View.GONE
        )
    }

    private fun applyAdditionalMessageVisibility() {
        visibilityBuilder.additionalMessage(if (hasAdditionalMessage()) View.VISIBLE else View.GONE)
    }

    private fun applyQuantityVisibility() {
        // Saved-for-later rows never show the quantity control.
        visibilityBuilder.quantityButton(View.GONE)
    }
}
