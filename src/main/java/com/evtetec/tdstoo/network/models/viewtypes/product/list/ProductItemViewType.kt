/*
 * Wraps ProductItemDetails as a product list row tagged ItemType.PRODUCT rather than EMPTY.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.list

import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails

data class ProductItemViewType(
    val productDetails: ProductItemDetails,
) : ProductListItemViewType(ItemType.PRODUCT)
