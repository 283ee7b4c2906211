/*
 * Back action for review details: each call shows the held photo gallery again as the fragment's
 * secondary fragment.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.productsize.PhotoGalleryFragment

internal class ReviewDetailsShowAction(
    private val fragment: FlatProductDetailFragment,
    private val photoGallery: PhotoGalleryFragment
) : () -> Unit {
    override fun invoke() = fragment.showSecondaryFragment(photoGallery)
}
