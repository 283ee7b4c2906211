/*
 * Adapts one IProductItem to ProductListItemDetailsListener, computing each property from the
 * product when it is read. Price text comes from ProductPriceHelper and is null without a context
 * or a helper. Label text and colour come from BadgeLabelMapper applied to the first information
 * badge. Reading badgeDescription stores the first product badge's type, which buildBadgeImageUrl
 * then uses, so badgeIconUrl reflects a badge only after badgeDescription has been read. Equality
 * and hashing use only the product id.
 */
package com.evtetec.tdstoo.ui.models.productlistpage

import android.content.Context
import app.pritazo.BadgeLabelMapper
import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper
import app.ui.interaction.ProductImageUrl

private const val HASH_MULTIPLIER = 31

class ProductItemDetails(
    override val productItem: IProductItem,
    private val productPriceUtil: ProductPriceHelper?,
    private val getProductTextLabelColors: BadgeLabelMapper
) :
    ProductListItemDetailsListener {

    /**
     * Empty until badgeDescription runs, then "No badge" when there is no badge or no badge type.
     */
    private var selectedBadgeType: String = ""

    var isInWishList: Boolean = false

    /**
     * Null only when the badge list is null; this uses first(), not firstOrNull() as
     * badgeDescription does.
     */
    private val firstProductInformationBadge get() = productItem.getInformationBadges()?.first()

    override fun getPrice(context: Context?, isWithAccessibilityFormat: Boolean): CharSequence? {
        val productPriceOffered = productItem.getPricesOffered()
        return context?.let { productPriceUtil?.productListApplyPriceLogic(it, productPriceOffered,isWithAccessibilityFormat) }
    }

    override val isModZazzleProduct: Boolean
        get() = productItem.isModZazzleProduct()

    override val badgeDescription: String get() {
        // An empty productBadges list falls back to the no-badge text.
        val firstProductBadge = productItem.getProductBadges()?.firstOrNull()

        // Remembered for building the badge icon url
        selectedBadgeType = firstProductBadge?.badgeType ?: "No badge"

        return firstProductBadge?.badgeText ?: "No badge"

    }


    override val badgeIconUrl: String get() = buildBadgeImageUrl().orEmpty()

    private fun buildBadgeImageUrl(): String? {
        // Before badgeDescription is read, the name is "badge_"; with no badge found, it is
        // "badge_No badge".
        val badgeName = "badge_$selectedBadgeType"
        return ProductImageUrl(badgeName).getPngAlphaUrl()
    }

    override val productImageUrl: String?
        get() = productItem.getImage()?.link

    override val id: String get() {
        return productItem.getId()
    }

    override val productName: String
        get() = productItem.getName()

    override val infoMessageTextColor: Int
        get() = getProductTextLabelColors.createLabel(firstProductInformationBadge).textColor

    override val offerTagDescription: String
        get() = productItem.getPromotions()?.firstOrNull()?.callout ?: ""

    override val informationMessage: String
        get() = getProductTextLabelColors.createLabel(firstProductInformationBadge).textLabel

    /**
     * Plain let rather than ?.let, so a null label and an empty label both give "No label".
     */
    override val badgeType: String
        get() = firstProductInformationBadge?.labelText.let { if (it.isNullOrEmpty()) "No label" else it }

    /**
     * Uses only the product id, matching equals, so the hash stays stable across badge and
     * wishlist changes.
     */
    override fun hashCode(): Int {
        return productItem.getId().hashCode()
    }

    override fun equals(other: Any?): Boolean {

        // The class check rejects null and subclasses before the cast, so the cast cannot fail.
        return when {
            other === this -> true
            else -> other?.javaClass == javaClass && productItem.getId() == (other as ProductItemDetails).productItem.getId()
        }
    }
}
