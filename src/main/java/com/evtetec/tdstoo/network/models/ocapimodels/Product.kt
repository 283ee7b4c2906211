/*
 * Holds one product read from an API response through the Gson field names below and presents it
 * through the IProductItem interface. Most overrides return a stored field as is. The rest derive
 * values on each call: comma-joined badge, label and promotion text, a parsed rating, and flags
 * computed from the ESRB string, the variant list and the first promotion. Because the class
 * implements Serializable, the types of its non-transient fields must also be serializable for
 * Java serialization to succeed.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import android.text.TextUtils
import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.network.models.product.badges.ProductBadge
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.utils.StringUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.pritazo.ProductEligibilityChecker

/**
 * The nullable list fields default to empty lists when the class is built in Kotlin, but the
 * getters below still handle null, so the derived text falls back to "" instead of throwing.
 */
data class Product(
        @SerializedName("currency") private val currency: String = "",
        @SerializedName("image") private val image: Image?,
        @SerializedName("link") val link: String = "",
        @SerializedName("orderable") private val orderable: Boolean,
        @SerializedName("price") private val price: Price = InvalidPrice(),
        @SerializedName("prices") private val prices: Prices?,
        @SerializedName("product_id") private val productId: String = "",
        @SerializedName("product_name") private val productName: String = "",
        @SerializedName("c_pricing") private val pricesOffered: PricesOffered?,
        @SerializedName("c_promotions") private val productPromotions: List<ProductPromotion>? = ArrayList(),
        @SerializedName("c_isPersonalizable") private val personalizable: Boolean,
        @SerializedName("c_bvReviewCount") val reviewCount: String = "",
        @SerializedName("c_bvAverageRating") private val averageRating: String = "",
        @SerializedName("c_esrbRating") private val esrbRating: String? = "",
        @SerializedName("variation_attributes") private val variantAttributes: List<VariantAttribute>? = ArrayList(),
        @SerializedName("isInWishList") private var isInWishList: Boolean,
        @SerializedName("c_badges") private val productBadges: List<ProductBadge>? = ArrayList(),
        @SerializedName("c_labels") private val informationBadges: List<InformationBadge>? = ArrayList(),
        @SerializedName("c_isReleaseSoon") private val isReleaseSoon: Boolean = false
) : IProductItem, Serializable {

    // The rating is kept as the raw "c_bvAverageRating" string, and StringUtil converts it to
    // Float? on every call.
    fun getAverageRating(): Float? {
        return StringUtil.getFloatFromString(averageRating)
    }

    override fun getName(): String {
        return productName
    }

    // Joins each badge's text with ", ", so badges "New" and "Sale" give "New, Sale". A null or
    // empty list gives "".
    override fun getBadgeDescription(): String {
        return productBadges?.joinToString(", ") { it.badgeText } ?: ""
    }

    // Builds the text from the information labels ("c_labels"), not from any chart field, joining
    // them with ", ".
    override fun getChartName(): String {
        return informationBadges?.joinToString(", ") { it.labelText } ?: ""
    }

    override fun getId(): String {
        return productId
    }

    override fun getImage(): Image? {
        return image
    }

    override fun getInformationBadges(): List<InformationBadge>? {
        return informationBadges
    }

    override fun getPrice(): Price {
        return price
    }

    override fun getPrices(): Prices? {
        return prices
    }

    override fun getPricesOffered(): PricesOffered? {
        return pricesOffered
    }

    override fun getProductBadges(): List<ProductBadge>? {
        return productBadges
    }

    override fun isPersonalizable(): Boolean {
        return personalizable
    }

    override fun isOrderable(): Boolean {
        return orderable
    }

    override fun isInWishList(): Boolean {
        return isInWishList
    }

    // TextUtils.isEmpty treats null and "" alike, so this is true only when the ESRB string has at
    // least one character.
    override fun isEsrbRating(): Boolean {
        return !TextUtils.isEmpty(esrbRating)
    }

    override fun getPromotions(): List<ProductPromotion>? {
        return productPromotions
    }

    override fun getPromotionNames(): String {
        return productPromotions?.joinToString(", ") { it.name } ?: ""
    }

    // Only the first promotion decides the result. For [A(callout=false), B(callout=true)] it
    // returns false, and a null or empty list also gives false.
    override fun hasPromotions(): Boolean {
        return productPromotions?.firstOrNull()?.isCalloutDisplayed ?: false
    }

    // True only when the variation attribute list is present and has at least one entry.
    override fun hasVariants(): Boolean {
        return !variantAttributes.isNullOrEmpty()
    }

    // Creates a new checker on every call and passes it only the product ID, so the result depends
    // on nothing else in this object.
    override fun isModZazzleProduct(): Boolean {
        return ProductEligibilityChecker().isExcluded(productId)
    }
}
