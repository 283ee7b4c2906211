/*
 * Binds the product detail screen, whose root is a MotionLayout. It holds the details container,
 * an error view, two bottom drawers, a hazy bottom container, the main information view, a media
 * carousel and gallery, a toolbar, an included add-to-bag layout and an included search animation
 * layout. bind resolves eleven required child IDs in a fixed order, wrapping the two included
 * layouts in their own binding classes as it goes. One further container is looked up without
 * being required. Any missing required view stops the chain and raises a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.compound_views.productdetail.ProductDetailMainInformationView;
import com.evtetec.tdstoo.ui.wedgits.ProductDetailErrorLayout;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;
import com.evtetec.tdstoo.ui.wedgits.mediacarousel.MediaCarouselView;
import com.evtetec.tdstoo.ui.wedgits.mediagallery.MediaGalleryView;
import com.evtetec.tdstoo.ui.wedgits.toolbar.ProductDetailsToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ProductDetailBinding implements ViewBinding {
    public final View detailsContainer;

    public final ProductDetailErrorLayout errorMsgView;

    public final BottomDrawerWidget firstBottomDrawer;

    public final ConstraintLayout hazyBottomContainer;

    public final ProductDetailMainInformationView mainInformation;

    private final MotionLayout rootLayout;

    /**
     * Public alias of the private root; bind passes the one cast MotionLayout for both fields.
     */
    public final MotionLayout motionLayout;

    public final MediaCarouselView mediaCarousel;

    public final MediaGalleryView mediaGallery;

    public final ProductDetailsToolbar pdpToolbar;

    /**
     * Nested binding over the view found under productDetailButton, not the view itself; the
     * add-to-bag layout's children are reached through it.
     */
    public final AddToBagBinding productDetailButton;

    public final SearchAnimationBinding searchAnimationLayout;

    /**
     * Null whenever search_animation_layout_container is absent from the tree, so callers must
     * check it before use.
     */
    public final ConstraintLayout searchAnimationLayoutContainer;

    public final BottomDrawerWidget secondBottomDrawer;

    private ProductDetailBinding(MotionLayout rootView, View detailsContainer,
            ProductDetailErrorLayout errorMsgView,
            BottomDrawerWidget firstBottomDrawer,
            ConstraintLayout hazyBottomContainer,
            ProductDetailMainInformationView mainInformation,
            MotionLayout motionLayout, MediaCarouselView mediaCarousel,
            MediaGalleryView mediaGallery, ProductDetailsToolbar pdpToolbar,
            AddToBagBinding productDetailButton,
            SearchAnimationBinding searchAnimationLayout,
            ConstraintLayout searchAnimationLayoutContainer,
            BottomDrawerWidget secondBottomDrawer) {
        this.rootLayout = rootView;
        this.detailsContainer = detailsContainer;
        this.errorMsgView = errorMsgView;
        this.firstBottomDrawer = firstBottomDrawer;
        this.hazyBottomContainer = hazyBottomContainer;
        this.mainInformation = mainInformation;
        this.motionLayout = motionLayout;
        this.mediaCarousel = mediaCarousel;
        this.mediaGallery = mediaGallery;
        this.pdpToolbar = pdpToolbar;
        this.productDetailButton = productDetailButton;
        this.searchAnimationLayout = searchAnimationLayout;
        this.searchAnimationLayoutContainer = searchAnimationLayoutContainer;
        this.secondBottomDrawer = secondBottomDrawer;
    }

    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; attaching is done by addView so bind
        // receives the inflated MotionLayout root.
        View root = inflater.inflate(LayoutResources.fragment_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each required lookup, so the exception names the first absent view in this
     * order: details container, error view, first drawer, hazy container, main information,
     * carousel, gallery, toolbar, add-to-bag, search animation, second drawer. For example, a
     * layout missing only second_bottom_drawer still runs every earlier lookup and both nested
     * bind calls before failing on that ID.
     */
    public static ProductDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.details_container;
            View detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer != null) {
                id = ViewIds.error_msg_view;
                ProductDetailErrorLayout errorMsgView = (ProductDetailErrorLayout) ViewBindings.findChildViewById(rootView, id);
                if (errorMsgView != null) {
                    id = ViewIds.first_bottom_drawer;
                    BottomDrawerWidget firstBottomDrawer = (BottomDrawerWidget) ViewBindings.findChildViewById(rootView, id);
                    if (firstBottomDrawer != null) {
                        id = ViewIds.hazy_bottom_container;
                        ConstraintLayout hazyBottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (hazyBottomContainer != null) {
                            id = ViewIds.main_information;
                            ProductDetailMainInformationView mainInformation = (ProductDetailMainInformationView) ViewBindings.findChildViewById(rootView, id);
                            if (mainInformation != null) {
                                // The root cast happens only after five lookups succeed. A root
                                // that is not a MotionLayout therefore gives ClassCastException
                                // only once those five views exist.
                                MotionLayout motionLayout = (MotionLayout) rootView;
                                id = ViewIds.media_carousel;
                                MediaCarouselView mediaCarousel = (MediaCarouselView) ViewBindings.findChildViewById(rootView, id);
                                if (mediaCarousel != null) {
                                    id = ViewIds.media_gallery;
                                    MediaGalleryView mediaGallery = (MediaGalleryView) ViewBindings.findChildViewById(rootView, id);
                                    if (mediaGallery != null) {
                                        id = ViewIds.pdp_toolbar;
                                        ProductDetailsToolbar pdpToolbar = (ProductDetailsToolbar) ViewBindings.findChildViewById(rootView, id);
                                        if (pdpToolbar != null) {
                                            id = ViewIds.productDetailButton;
                                            View productDetailButton = ViewBindings.findChildViewById(rootView, id);
                                            if (productDetailButton != null) {
                                                // The found view is wrapped in AddToBagBinding
                                                // before the next lookup. An exception from that
                                                // call propagates and ends bind without reaching the
                                                // later IDs.
                                                AddToBagBinding bindingProductDetailButton = AddToBagBinding.bind(productDetailButton);
                                                id = ViewIds.search_animation_layout;
                                                View searchAnimationLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (searchAnimationLayout != null) {
                                                    // The included search layout is wrapped the same
                                                    // way. The optional container lookup that follows
                                                    // leaves id unchanged, so that container's ID is
                                                    // never the one named in the error.
                                                    SearchAnimationBinding bindingSearchAnimationLayout = SearchAnimationBinding.bind(searchAnimationLayout);
                                                    // Not required; may be null
                                                    ConstraintLayout searchAnimationLayoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.search_animation_layout_container);
                                                    id = ViewIds.second_bottom_drawer;
                                                    BottomDrawerWidget secondBottomDrawer = (BottomDrawerWidget) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondBottomDrawer != null) {
                                                        // motionLayout fills both the root parameter and the
                                                        // motionLayout parameter.
                                                        return new ProductDetailBinding(motionLayout, detailsContainer, errorMsgView, firstBottomDrawer, hazyBottomContainer, mainInformation, motionLayout, mediaCarousel, mediaGallery, pdpToolbar, bindingProductDetailButton, bindingSearchAnimationLayout, searchAnimationLayoutContainer, secondBottomDrawer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
