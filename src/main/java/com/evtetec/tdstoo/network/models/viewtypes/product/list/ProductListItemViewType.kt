package com.evtetec.tdstoo.network.models.viewtypes.product.list

import app.adapter.ViewTypeProvider

/**
 * A row of the product list: a product (ItemType.PRODUCT) or the empty item (ItemType.EMPTY).
 * ProductListAdapter tells the rows apart by type; the paging data source hands rows out as
 * ViewTypeProvider, whose view type is the same code.
 */
abstract class ProductListItemViewType(@ItemType val type: Int) : ViewTypeProvider {
    override fun getViewType(): Int = type
}
