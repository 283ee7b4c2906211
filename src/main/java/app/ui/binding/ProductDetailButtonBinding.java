/*
 * Binds the product detail call-to-action bar. inflate creates it detached and passes the root to
 * bind. bind first checks the add-to-bag container and delegates its children to
 * AddToBagAnimatedButtonBinding.bind, then casts the root to serve as the bar itself, then checks
 * the wish-list checkbox. A failure in any step stops the steps after it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.R;

import app.resources.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the product detail call-to-action bar: the wish-list heart and the animated
 * add-to-bag button (bound by {@link AddToBagAnimatedButtonBinding}).
 */
public final class ProductDetailButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToBagAnimatedButtonBinding addToBagLayout;

  /** The bar itself (the root). */
  @NonNull
  public final ConstraintLayout clProductDetailCta;

  @NonNull
  public final CheckBox wishListCheckbox;

  private ProductDetailButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToBagAnimatedButtonBinding addToBagLayout, @NonNull ConstraintLayout clProductDetailCta,
      @NonNull CheckBox wishListCheckbox) {
    this.rootView = rootView;
    this.addToBagLayout = addToBagLayout;
    this.clProductDetailCta = clProductDetailCta;
    this.wishListCheckbox = wishListCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached guarantees bind gets this layout's root, not parent.
    View root = inflater.inflate(LayoutResources.layout_product_detail_cta_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The add-to-bag container is found as a plain View; its own children are checked by the
      // nested bind.
      id = R.id.add_to_bag_layout;
      View addToBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToBagLayout == null) {
        break missingId;
      }
      // If the nested bind finds a child missing, it throws its own exception, and the wish-list
      // checkbox is never looked up.
      AddToBagAnimatedButtonBinding binding_addToBagLayout = AddToBagAnimatedButtonBinding.bind(addToBagLayout);

      // The bar is the root cast, not a lookup, so clProductDetailCta and getRoot return the same
      // object. A non-ConstraintLayout root throws here, before the checkbox check.
      ConstraintLayout clProductDetailCta = (ConstraintLayout) rootView;

      id = R.id.wish_list_checkbox;
      CheckBox wishListCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wishListCheckbox == null) {
        break missingId;
      }

      // The repeat cast cannot fail, because the earlier cast of the same object already
      // succeeded.
      return new ProductDetailButtonBinding((ConstraintLayout) rootView, binding_addToBagLayout,
          clProductDetailCta, wishListCheckbox);
    }
    // id still holds whichever ID failed, either the add-to-bag container or the checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
