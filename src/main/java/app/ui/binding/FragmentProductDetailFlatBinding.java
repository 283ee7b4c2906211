/*
 * Binds the flat product detail fragment layout to typed fields, including two nested bindings for
 * the product detail button and the search animation sub-layouts. inflate creates the layout using
 * parent only for layout parameters, optionally adds it to parent, and passes the new root to
 * bind. bind searches the root's descendants in a fixed order. A missing required view ends the
 * search with a NullPointerException naming its id, while the three views marked @Nullable are
 * accepted when absent. The root must be a ConstraintLayout, and it is exposed twice, through
 * getRoot and as mainContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable;
import com.evtetec.tdstoo.ui.wedgits.LockableNestedScrollView;
import com.evtetec.tdstoo.ui.wedgits.ProductDetailErrorLayout;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;
import com.evtetec.tdstoo.ui.wedgits.mediacarousel.MediaCarouselView;
import com.evtetec.tdstoo.ui.wedgits.mediagallery.MediaGalleryView;
import com.evtetec.tdstoo.ui.wedgits.toolbar.ProductDetailsToolbar;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentProductDetailFlatBinding implements ViewBinding {
  /**
   * Same object as mainContainer; bind casts the root to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying the details_container id satisfies the lookup.
   */
  @NonNull
  public final View detailsContainer;

  @NonNull
  public final ProductDetailErrorLayout errorMessageView;

  @NonNull
  public final BottomDrawerWidget firstBottomDrawer;

  @NonNull
  public final ConstraintLayout hazyBottomContainer;

  @NonNull
  public final MotionLayout innerMotionLayout;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MainInformationComposable mainInformation;

  @Nullable
  public final LockableNestedScrollView mainScrollView;

  @NonNull
  public final MediaCarouselView mediaCarousel;

  @NonNull
  public final MediaGalleryView mediaGallery;

  @NonNull
  public final ProductDetailsToolbar pdpToolbar;

  /**
   * Holds the nested binding built from the view with the productDetailButton id, not that view
   * itself.
   */
  @NonNull
  public final ProductDetailButtonBinding productDetailButton;

  /**
   * Null when scrollable_details_compose_view is absent from the inflated layout.
   */
  @Nullable
  public final ComposeView scrollableDetailsComposeView;

  /**
   * Nested binding built from the view with the search_animation_layout id.
   */
  @NonNull
  public final SearchAnimationBinding searchAnimationLayout;

  /**
   * Null when search_animation_layout_container is absent from the inflated layout.
   */
  @Nullable
  public final ConstraintLayout searchAnimationLayoutContainer;

  @NonNull
  public final BottomDrawerWidget secondBottomDrawer;

  private FragmentProductDetailFlatBinding(@NonNull ConstraintLayout rootView, @NonNull View detailsContainer,
      @NonNull ProductDetailErrorLayout errorMessageView,
      @NonNull BottomDrawerWidget firstBottomDrawer,
      @NonNull ConstraintLayout hazyBottomContainer, @NonNull MotionLayout innerMotionLayout,
      @NonNull ConstraintLayout mainContainer, @NonNull MainInformationComposable mainInformation,
      @Nullable LockableNestedScrollView mainScrollView, @NonNull MediaCarouselView mediaCarousel,
      @NonNull MediaGalleryView mediaGallery, @NonNull ProductDetailsToolbar pdpToolbar,
      @NonNull ProductDetailButtonBinding productDetailButton,
      @Nullable ComposeView scrollableDetailsComposeView,
      @NonNull SearchAnimationBinding searchAnimationLayout,
      @Nullable ConstraintLayout searchAnimationLayoutContainer,
      @NonNull BottomDrawerWidget secondBottomDrawer) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.errorMessageView = errorMessageView;
    this.firstBottomDrawer = firstBottomDrawer;
    this.hazyBottomContainer = hazyBottomContainer;
    this.innerMotionLayout = innerMotionLayout;
    this.mainContainer = mainContainer;
    this.mainInformation = mainInformation;
    this.mainScrollView = mainScrollView;
    this.mediaCarousel = mediaCarousel;
    this.mediaGallery = mediaGallery;
    this.pdpToolbar = pdpToolbar;
    this.productDetailButton = productDetailButton;
    this.scrollableDetailsComposeView = scrollableDetailsComposeView;
    this.searchAnimationLayout = searchAnimationLayout;
    this.searchAnimationLayoutContainer = searchAnimationLayoutContainer;
    this.secondBottomDrawer = secondBottomDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // adding the view; parent may be null, in which case no parameters come from it.
    View root = inflater.inflate(LayoutResources.fragment_product_detail_flat, parent, false);
    // Adding is a separate step so bind always receives the inflated root itself; with
    // attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailFlatBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // Each required lookup first stores its id in id and breaks out on null, so the code after
    // this block sees the id of the first missing view; the optional lookups below never touch id.
    missingId: {
      id = ViewIds.details_container;
      View detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.error_msg_view;
      ProductDetailErrorLayout errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = ViewIds.first_bottom_drawer;
      BottomDrawerWidget firstBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (firstBottomDrawer == null) {
        break missingId;
      }

      id = ViewIds.hazy_bottom_container;
      ConstraintLayout hazyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (hazyBottomContainer == null) {
        break missingId;
      }

      id = ViewIds.inner_motion_layout;
      MotionLayout innerMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerMotionLayout == null) {
        break missingId;
      }

      // No lookup is done here: findChildViewById searches only below the root, and mainContainer
      // is the root itself, cast to ConstraintLayout. A root of any other type throws
      // ClassCastException at this point.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = ViewIds.main_information;
      MainInformationComposable mainInformation = ViewBindings.findChildViewById(rootView, id);
      if (mainInformation == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LockableNestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView,
          ViewIds.main_scroll_view);

      id = ViewIds.media_carousel;
      MediaCarouselView mediaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarousel == null) {
        break missingId;
      }

      id = ViewIds.media_gallery;
      MediaGalleryView mediaGallery = ViewBindings.findChildViewById(rootView, id);
      if (mediaGallery == null) {
        break missingId;
      }

      id = ViewIds.pdp_toolbar;
      ProductDetailsToolbar pdpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdpToolbar == null) {
        break missingId;
      }

      // The view is found as a plain View and must exist before it is bound; the field stores the
      // nested binding object, not this view.
      id = ViewIds.productDetailButton;
      View productDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailButton == null) {
        break missingId;
      }
      ProductDetailButtonBinding binding_productDetailButton = ProductDetailButtonBinding.bind(productDetailButton);

      // Optional view: may be absent in some layout variants.
      ComposeView scrollableDetailsComposeView = ViewBindings.findChildViewById(rootView,
          ViewIds.scrollable_details_compose_view);

      // Like productDetailButton, this required view is wrapped in its own binding; a null lookup
      // breaks out before SearchAnimationBinding.bind is ever called.
      id = ViewIds.search_animation_layout;
      View searchAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAnimationLayout == null) {
        break missingId;
      }
      SearchAnimationBinding binding_searchAnimationLayout = SearchAnimationBinding.bind(searchAnimationLayout);

      // Optional view: may be absent in some layout variants.
      ConstraintLayout searchAnimationLayoutContainer = ViewBindings.findChildViewById(rootView,
          ViewIds.search_animation_layout_container);

      // Checked after the optional lookups, so if it is missing the message names
      // second_bottom_drawer even when optional views above were also absent.
      id = ViewIds.second_bottom_drawer;
      BottomDrawerWidget secondBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (secondBottomDrawer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainContainer end up as
      // the same ConstraintLayout object.
      return new FragmentProductDetailFlatBinding((ConstraintLayout) rootView, detailsContainer,
          errorMessageView, firstBottomDrawer, hazyBottomContainer, innerMotionLayout,
          mainContainer, mainInformation, mainScrollView, mediaCarousel, mediaGallery, pdpToolbar,
          binding_productDetailButton, scrollableDetailsComposeView, binding_searchAnimationLayout,
          searchAnimationLayoutContainer, secondBottomDrawer);
    }
    // getResourceName turns the numeric id into its full name, for example
    // package:id/media_gallery when media_gallery was the first missing view; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
