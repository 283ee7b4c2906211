/*
 * Exposes a divider, a product image and a product name from a layout rooted in a
 * ConstraintLayout. bind resolves the three children in the fixed order divider, image, name. The
 * first one not found stops the search and its resource name goes into a NullPointerException;
 * otherwise the holder is built with all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductImageNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, since the code only checks that it exists and casts it to no widget
   * type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private ProductImageNameBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.divider = divider;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this layout's root is returned, attaching it to the parent afterwards
    // only when asked.
    View root = inflater.inflate(LayoutResources.product_image_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // With the divider present but both the image and the name absent, the break here reports
      // product_image, and product_name is never looked up.
      id = ViewIds.product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProductImageNameBinding((ConstraintLayout) rootView, divider, productImage,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
