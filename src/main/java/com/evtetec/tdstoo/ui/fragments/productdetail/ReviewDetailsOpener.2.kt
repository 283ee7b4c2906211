package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import app.productsize.PhotoGalleryFragment
import com.evtetec.tdstoo.ui.fragments.productdetail.drawers.secondlevel.fragments.ReviewDetailsFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import app.fragments.args.ProductDetailSection

/**
 * photoGalleryFragment is held once, so every details view opened here goes back to that same
 * instance.
 */
class ReviewDetailsOpener(
    private val fragment: ProductDetailFragment,
    private val photoGalleryFragment: PhotoGalleryFragment,
) : (DTSSReview, Int) -> Unit {
    override fun invoke(review: DTSSReview, position: Int) {
        openReviewDetails(review, position)
    }

    private fun openReviewDetails(review: DTSSReview, position: Int) {
        val fragmentFactory = fragment.drawerFragmentFactory
        val bottomDrawer: BottomDrawerWidget = fragment.firstBottomDrawer
        val secondBottomDrawer: BottomDrawerWidget = fragment.secondBottomDrawer
        // The cast throws ClassCastException if the factory builds another type for
        // REVIEW_DETAILS.
        val detailsFragment = fragmentFactory.createDrawerFragment(
            ProductDetailSection.REVIEW_DETAILS,
            bottomDrawer,
            secondBottomDrawer,
            fragment
        ) as ReviewDetailsFragment
        // The review and its position are set before the details fragment is opened.
        detailsFragment.setReview(review, position)
        // Going back from the review details reopens the previous drawer fragment.
        detailsFragment.setBackAction2 { fragment.openDrawerFragment(photoGalleryFragment) }
        fragment.openDrawerFragment(detailsFragment)
    }
}
