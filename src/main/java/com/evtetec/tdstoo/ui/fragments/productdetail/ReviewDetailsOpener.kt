package com.evtetec.tdstoo.ui.fragments.productdetail

import app.fragments.args.ProductDetailSection
import app.productsize.PhotoGalleryFragment
import app.productsize.ReviewDetailsFragment
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview

/**
 * Opens details for a tapped review; back from there returns to the given gallery.
 * photoGalleryFragment is held once, so every details view opened here goes back to that same
 * instance.
 */
internal class ReviewDetailsOpener(
    private val fragment: FlatProductDetailFragment,
    private val photoGallery: PhotoGalleryFragment
) : (DTSSReview, Int) -> Unit {

    override fun invoke(review: DTSSReview, index: Int) {
        // The cast throws ClassCastException if the factory builds any other type for
        // REVIEW_DETAILS.
        val reviewFragment = fragment.drawerFragmentFactory.createDrawer(
            ProductDetailSection.REVIEW_DETAILS,
            fragment.firstBottomDrawer,
            fragment.secondBottomDrawer,
            fragment,
            true
        ) as ReviewDetailsFragment
        // The review and the back action are set before the drawer shows the fragment.
        // The review and its position are set before the details fragment is opened.
        reviewFragment.setReview(review, index)
        // Going back from the review details reopens the previous drawer fragment.
        reviewFragment.backActionOverride = ReviewDetailsShowAction(fragment, photoGallery)
        fragment.showSecondaryFragment(reviewFragment)
    }
}
