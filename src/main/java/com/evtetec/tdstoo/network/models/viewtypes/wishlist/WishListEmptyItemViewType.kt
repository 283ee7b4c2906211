/*
 * Flat recycler row of view type 2203 holding one no-argument callback.
 */
package com.evtetec.tdstoo.network.models.viewtypes.wishlist

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class WishListEmptyItemViewType(
    val behavior: () -> Unit
) : FlatRecyclerViewType(2203)
