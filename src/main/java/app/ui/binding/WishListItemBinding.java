/*
 * Binds a layout whose ConstraintLayout root wraps one WishListItemView. inflate creates it from
 * R.layout.wish_list_item, and bind checks for that child before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.compound_views.WishListItemView;

public final class WishListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WishListItemView wishListItem;

  private WishListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WishListItemView wishListItem) {
    this.rootView = rootView;
    this.wishListItem = wishListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only supplies layout parameters.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wish_list_item;
      // Searched among the root's descendants only; the root itself does not count as a match.
      WishListItemView wishListItem = ViewBindings.findChildViewById(rootView, id);
      if (wishListItem == null) {
        break missingId;
      }

      return new WishListItemBinding((ConstraintLayout) rootView, wishListItem);
    }
    // With only one lookup, this always reports R.id.wish_list_item; the root cast in the return
    // is reached only on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
