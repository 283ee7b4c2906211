/*
 * Hands each wish list header it receives, null included, straight to the fragment's
 * setWishListHeader as a (WishListItemHeader?) -> Unit callback.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.model.WishListItemHeader

class FlatWishListHeaderReceiver(private val fragment: FlatProductDetailFragment) : (WishListItemHeader?) -> Unit {
    override fun invoke(value: WishListItemHeader?) {
        applyHeader(value)
    }

    private fun applyHeader(header: WishListItemHeader?) {
        fragment.setWishListHeader(header)
    }
}
