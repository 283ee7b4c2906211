/*
 * Turns a product list entry into a wish list detail, first copying the entry's quantity and class
 * onto its product; entries with a null product id or product map to null.
 */
package app.cart

import app.functional.CategoryMapper
import app.model.WishListItemDetail
import com.evtetec.tdstoo.network.models.sfl.ProductListItem

class CartItemMapper :
    CategoryMapper<ProductListItem, WishListItemDetail?> {
    override fun apply(productListItem: ProductListItem): WishListItemDetail? {
        var wishListDetail: WishListItemDetail? = null
        if (productListItem.productId!= null && productListItem.product!=null) {
            // The nested product is updated before it is wrapped, so the detail carries the
            // entry's quantity and class.
            productListItem.product.setProductQuantity(productListItem.quantity)
            productListItem.product.setProductClass(productListItem.productClass)
            wishListDetail = WishListItemDetail(productListItem.productId, productListItem.product, productListItem.personalizedValues)
        }
        return wishListDetail
    }
}
