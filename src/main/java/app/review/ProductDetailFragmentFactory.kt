/*
 * Maps each ProductDetailSection to a new drawer fragment, wires it to the bottom drawers and
 * returns it as a ProductDetailBaseFragment. The when has no else branch and is used as a value,
 * so it must cover every section; a newly added section will not compile until it gets a case
 * here. Most branches hand the fragment only the second drawer. The promotions branch alone also
 * receives the first drawer, the drawer listener and the isRemoveHeader flag.
 */
package app.review

import app.fragments.args.ProductDetailSection
import app.productsize.PhotoGalleryFragment
import app.productsize.ProductInfoDrawerFragment
import app.productsize.PromotionDrawerFragment
import app.productsize.ReviewDetailsFragment
import app.productsize.ReviewsFragment
import app.productsize.SizeChartFragment
import app.writereview.WriteReviewFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget

class ProductDetailFragmentFactory : BottomDrawerFactory {
    override fun createDrawer(
        fragmentType: ProductDetailSection,
        firstBottomDrawer: BottomDrawerWidget,
        secondBottomDrawer: BottomDrawerWidget,
        bottomDrawerBehavior: BottomDrawerListener,
        isRemoveHeader: Boolean
    ): ProductDetailBaseFragment {

        return when (fragmentType) {
            // The three text sections share one fragment type, so fragmentType is passed along
            // with the second drawer to tell that fragment which section it was built for.
            ProductDetailSection.PRODUCT_DETAIL, ProductDetailSection.SHIPPING_DETAIL, ProductDetailSection.PERSONALIZATION_DETAIL -> {
                ProductInfoDrawerFragment().apply {
                    attachDrawerHeader(fragmentType, secondBottomDrawer)
                }
            }
            ProductDetailSection.PROMOTIONS_DETAIL -> {
                PromotionDrawerFragment().apply {
                    setDrawers(firstBottomDrawer, secondBottomDrawer, bottomDrawerBehavior, isRemoveHeader)
                }
            }
            ProductDetailSection.PRODUCT_VARIANTS -> {
                SizeChartFragment().apply {
                    setDrawerHeaderView(secondBottomDrawer)
                }
            }
            ProductDetailSection.PRODUCT_REVIEW -> {
                ReviewsFragment().apply {
                    setDrawerHeaderView(secondBottomDrawer)
                }
            }
            ProductDetailSection.REVIEW_DETAILS -> {
                ReviewDetailsFragment().apply {
                    setDrawerHeaderView(secondBottomDrawer)
                }
            }
            ProductDetailSection.PHOTO_GALLERY -> {
                PhotoGalleryFragment().apply {
                    setDrawerHeaderView(secondBottomDrawer)
                }
            }
            // The write-review drawer is wired through setBottomDrawer instead of
            // setDrawerHeaderView, so its header is not set through the base class's
            // ActionListener.
            ProductDetailSection.WRITE_REVIEW -> {
                WriteReviewFragment().apply {
                    setBottomDrawer(secondBottomDrawer)
                }
            }

        }
    }
}
