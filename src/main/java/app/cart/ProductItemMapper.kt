/*
 * Maps a product list entry to a wish list header with its product id and item id, or to null when
 * the product id is null.
 */
package app.cart

import app.functional.CategoryMapper
import app.model.WishListItemHeader
import com.evtetec.tdstoo.network.models.sfl.ProductListItem

class ProductItemMapper :
    CategoryMapper<ProductListItem, WishListItemHeader?> {
    override fun apply(product: ProductListItem): WishListItemHeader? {
        return if (product.productId!= null) {
            WishListItemHeader(productId = product.productId, itemId = product.itemId)
        } else {
            null
        }
    }
}
