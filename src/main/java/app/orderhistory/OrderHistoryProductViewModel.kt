package app.orderhistory

import android.content.Context
import app.promotions.PromotionConfig
import app.resources.DrawableResources
import app.resources.StyleResources
import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

/**
 * What a product tile (ProductItemTile) shows for one product line of the bag, the saved-for-later
 * list or an order: texts, prices (formatted by the price helper) and the promotion rows.
 * Written from its callers: BagProductViewHolder, ProductItemTile and the order detail lists.
 */
class OrderHistoryProductViewModel(
    private val product: ProductLine,
    private val priceHelper: ProductPriceHelper
) {

    fun product(): ProductLine = product

    fun description(): String = product.name

    fun imageUrl(): String = product.personalizedImage?.takeIf { it.isNotEmpty() } ?: product.imageUrl

    /** The chosen variants (size, colour, ...); null when the line has none. */
    fun variants(): OcapiAttributes<String, String>? = product.variants?.takeIf { it.isNotEmpty() }

    /** The personalised badge shows for personalised lines. */
    fun hasBadge(): Boolean = product.hasPersonalization()

    fun isPersonalized(): Boolean = product.hasPersonalization()

    /** The most a customer may order of this line; -1: no limit. */
    fun quantityLimit(): Int = product.quantityMaximumAmount

    fun quantity(): Int = product.quantity

    /** The line's price as the bag shows it (the total of the line, with its offers). */
    fun formatPrice(context: Context): CharSequence = getPrice(context, false)

    fun getPrice(context: Context, isAccessibilityEnabled: Boolean): CharSequence =
        priceHelper.applyBagPriceLogic(context, product, isAccessibilityEnabled)

    /** The price of one unit, shown when the line holds more than one. */
    fun forEachPrice(context: Context): CharSequence = forEachPriceDescription(context, false)

    fun forEachPriceDescription(context: Context, isAccessibilityEnabled: Boolean): CharSequence =
        priceHelper.applyBagPriceForEachLogic(context, product, isAccessibilityEnabled)

    /** The order's promotions that apply to this line. */
    fun promotions(): List<PromotionConfig> = product.matchingPromotions.filterIsInstance<PromotionConfig>()

    /** The line's own offer (sale or promotion price text); null without one. */
    fun bagPromotion(context: Context): PromotionConfig? =
        product.promotionPriceText?.takeIf { it.isNotEmpty() }?.let { LinePromotion(product.productId, it) }

    /** A message the order holds about this line (a flash error); null without one. */
    fun orderPromotion(context: Context): PromotionConfig? =
        product.flashErrorMessage?.takeIf { it.isNotEmpty() }?.let { LinePromotion(product.itemId, it) }

    /** The gift option row's title; empty when the line offers no gift options. */
    fun editOptionsTitle(context: Context): String = product.getGiftWrapLabel(context).orEmpty()

    fun hasShippingNote(): Boolean = product.hasShippingInfo()

    /** The line's message (expiry notice); null without one. */
    fun message(): String? = product.expirationMessage?.takeIf { it.isNotEmpty() }

    /**
     * Lines the kebab menu cannot act on (mobile-excluded or bonus lines, which are changed only on
     * the web or by their promotion); the tile hides the menu for them.
     */
    fun isEditable(): Boolean = !product.isActionAllowed

    /** A promotion row made from a line's own text. */
    private class LinePromotion(override val id: String, override val title: String) : PromotionConfig {
        override val description: String = ""
        override val descriptionText: String = ""
        override val isVisible: Boolean = true
        override val titleStyle: Int = StyleResources.product_detail_item_title_style
        override val descriptionStyle: Int = StyleResources.product_detail_item_desc_style
        override val backgroundColor: Int = DrawableResources.bg_bag_promotion_item
        override val hasCoupon: Boolean = false
        override val onLinkClick: (String) -> Unit = {}
    }
}
