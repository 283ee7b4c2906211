/*
 * Pairs a wish list product with its item view's listener as a data-class row of view type 2202
 * whose equality compares both.
 */
package com.evtetec.tdstoo.network.models.viewtypes.wishlist

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.ui.compound_views.WishListItemView

data class WishListItemViewType(
    val wishListProductItem: IWishListProduct,
    val wishListItemViewListener: WishListItemView.WishListItemViewListener
) : FlatRecyclerViewType(2202)
