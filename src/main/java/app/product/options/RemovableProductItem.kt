/*
 * Adapts a product detail and its optional line data to ProductQuantityConfig for an item that can
 * be removed.
 */
package app.product.options

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import shop.product.view.StateView
import pl.ProductQuantityConfig
import app.teldezo.ProductLine

class RemovableProductItem(
    private val ocApiProductDetail: OcApiProductDetail,
    private val quantity: ProductLine?,
    private val removable: Boolean,
    private val removeProductListener: StateView
) : ProductQuantityConfig {
    /**
     * Compares against the 99 fallback, so a stated maximum of exactly 99 also reports no limit.
     * For example, a quantityMaximumAmount of 5 gives a limit, while -1 or a null line gives 99
     * and no limit.
     */
    override fun hasQuantityLimit() = maxQuantity != 99
    /**
     * A product that is personalizable or has variants needs a selection.
     */
    override fun requiresSelection() = ocApiProductDetail.isPersonalizable() || ocApiProductDetail.hasVariants()

    // -1 means no limit; falls back to 99
    override val maxQuantity: Int
        get() = quantity?.quantityMaximumAmount?.takeIf { it != -1 } ?: 99
    override val removeListener get() = removeProductListener
    override val isRemovable get() = removable
    override val imageUrl: String get() = ocApiProductDetail.getImageUrl()
    override val name: String get() = ocApiProductDetail.getName()
}
