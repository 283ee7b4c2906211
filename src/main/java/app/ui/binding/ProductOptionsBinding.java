/*
 * Binds the product options item layout: a divider, a left and a right icon, and a title. inflate
 * inflates the layout directly into a required parent and binds that parent, so the returned
 * binding's root is the parent. bind checks each child in turn and throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ProductOptionsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives; when created through
   * inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView productOpLeftIcon;

  @NonNull
  public final ImageView productOpRightIcon;

  @NonNull
  public final TextView productOpTitle;

  private ProductOptionsBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView productOpLeftIcon, @NonNull ImageView productOpRightIcon,
      @NonNull TextView productOpTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.productOpLeftIcon = productOpLeftIcon;
    this.productOpRightIcon = productOpRightIcon;
    this.productOpTitle = productOpTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the content to parent, so the children end up under parent
    // and bind(parent) can find them.
    inflater.inflate(LayoutResources.item_view_product_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductOptionsBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // id is set before every lookup and a null result breaks out with id still naming that view.
    // Example: when only product_op_right_icon is absent, the divider and left icon are found and
    // the message names product_op_right_icon.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.product_op_left_icon;
      ImageView productOpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (productOpLeftIcon == null) {
        break missingId;
      }

      id = ViewIds.product_op_right_icon;
      ImageView productOpRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (productOpRightIcon == null) {
        break missingId;
      }

      id = ViewIds.product_op_title;
      TextView productOpTitle = ViewBindings.findChildViewById(rootView, id);
      if (productOpTitle == null) {
        break missingId;
      }

      return new ProductOptionsBinding(rootView, divider, productOpLeftIcon, productOpRightIcon,
          productOpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
