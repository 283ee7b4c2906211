/*
 * Data row of view type 2201 with two header image ids, a name and an item count.
 */
package com.evtetec.tdstoo.network.models.viewtypes.wishlist

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class WishListHeaderViewType(
    val headerImageScene7Id: String,
    val headerTabletImageScene7Id: String,
    val name: String,
    val numberOfItems: Int
) : FlatRecyclerViewType(2201)
