/*
 * Binds the wish list screen under a ConstraintLayout root: a drawer view, a loader layout wrapped
 * in its own binding, a swipe-to-refresh container, an error view and a RecyclerView. inflate
 * builds the screen and calls bind. bind resolves the children in a fixed order, binding the
 * loader as soon as it is found. Any missing required child aborts with a NullPointerException
 * carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.tdstoo.ui.wedgits.wishlist.WishListErrorView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, since it is only checked for presence and never cast to a widget type.
   */
  @NonNull
  public final View editOptionsDrawer;

  /**
   * Holds a nested binding built from the view found under the progress id, not the view itself.
   */
  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WishListErrorView wishListError;

  @NonNull
  public final RecyclerView wishListRecyclerView;

  private WishListBinding(@NonNull ConstraintLayout rootView, @NonNull View editOptionsDrawer,
      @NonNull ShopLoaderBinding progress, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WishListErrorView wishListError, @NonNull RecyclerView wishListRecyclerView) {
    this.rootView = rootView;
    this.editOptionsDrawer = editOptionsDrawer;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.wishListError = wishListError;
    this.wishListRecyclerView = wishListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the screen's own root comes back, then attaches it to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is edit_options_drawer, progress, swipe_refresh, wish_list_error,
      // wishList_recycler_view; for example, with the drawer present and the error view missing,
      // wish_list_error is reported.
      id = ViewIds.edit_options_drawer;
      View editOptionsDrawer = ViewBindings.findChildViewById(rootView, id);
      if (editOptionsDrawer == null) {
        break missingId;
      }

      id = ViewIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs before swipe_refresh is searched; any exception it throws leaves this
      // method directly, skipping the remaining lookups and the missing-id message below.
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.wish_list_error;
      WishListErrorView wishListError = (WishListErrorView) ViewBindings.findChildViewById(rootView, id);
      if (wishListError == null) {
        break missingId;
      }

      id = ViewIds.wishList_recycler_view;
      RecyclerView wishListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wishListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the screen root is not a ConstraintLayout.
      return new WishListBinding((ConstraintLayout) rootView, editOptionsDrawer, binding_progress,
          swipeRefresh, wishListError, wishListRecyclerView);
    }
    // Reached only by a break, so id names the failed lookup; an unknown id would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
