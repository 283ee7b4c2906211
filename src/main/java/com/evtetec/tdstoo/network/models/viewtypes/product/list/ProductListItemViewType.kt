package com.evtetec.tdstoo.network.models.viewtypes.product.list

/**
 * A row of the product list: a product (ItemType.PRODUCT) or the empty item (ItemType.EMPTY).
 * ProductListAdapter tells the rows apart by type.
 */
abstract class ProductListItemViewType(@ItemType val type: Int)
