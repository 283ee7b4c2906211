package com.evtetec.tdstoo.network.models.viewtypes.wishlist

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * View type for the wish list toolbar.
 *
 * @property logoAssetPath asset path of the logo, if any.
 */
class WishListToolbarViewType(
    val logoAssetPath: String?
) : FlatRecyclerViewType(2200)
