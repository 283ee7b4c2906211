package product

import android.content.Context
import android.os.Bundle
import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.ProductViewVisibility

/**
 * A product line of a placed order as the order detail's product tiles show it: a [ProductLine] plus
 * what only order lines carry (gross and unit prices, add-ons such as gift wrap and
 * personalization, the line's promotions). Written from its implementer, OrderHistoryProduct.
 */
interface Product : ProductLine {
    fun getExtras(): Bundle
    fun getListPrice(): Price
    fun getPromotions(): List<Any?>
    fun getFormattedGrossPrice(): String
    fun getMinQuantity(): Int
    fun getUnitPrice(): Price
    fun getExtraData(): Any
    fun getViewVisibility(): ProductViewVisibility
    fun getChildItems(): List<Any>
    fun getRetailPrice(): Price
    fun isDisabled(): Boolean
    fun isLimited(): Boolean
    fun getQuantityMinimumAmount(): Int
    fun getSubtitle(): String
    fun getOriginalPrice(): Price
    fun isRestricted(): Boolean
    fun getGiftWrapMessage(context: Context?): String?
    fun hasAddOns(): Boolean
    fun isSelectable(): Boolean
    fun getAddOnPrice(): Price
    fun getLineItemPrice(): Price

    /** The prices an order line was offered at (list and sale). */
    interface PricesOffered : ProductLine.PricesOffered2
}
