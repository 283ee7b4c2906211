/*
 * Wraps an EmptyItem as a product list row tagged ItemType.EMPTY.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.list

import com.evtetec.tdstoo.ui.models.productlistpage.EmptyItem

data class EmptyItemViewType(
    val emptyItem: EmptyItem,
) : ProductListItemViewType(ItemType.EMPTY)
