/*
 * Binds the product tile of a shop tab module: an image, a text view, a price text view and a
 * rounded card, under a ConstraintLayout root. inflate() creates the tile detached, adds it to
 * parent only when attachToParent is true, and hands the new root to bind(). bind() requires all
 * four views and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A view binding class for the view shop_tab_module_item_view
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView image;
  @NonNull public final TextView text;
  @NonNull public final TextView price;
  @NonNull public final CardView cardView;

  private ProductItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView image, @NonNull TextView text,
                             @NonNull TextView price, @NonNull CardView cardView) {
    this.rootView = rootView;

    this.image = image;
    this.text = text;
    this.price = price;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the inflater from attaching, so the
    // flag below controls that.
    View root = inflater.inflate(LayoutResources.shop_tab_module_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // The checks run image, text, price, card; if for example the price view is absent, viewId is
    // price_text at the break and that name appears in the message.
    int viewId = ViewIds.item_image_view;
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ViewIds.item_text;
      TextView text = ViewBindings.findChildViewById(rootView, viewId);
      if (text == null) {
        break missingId;
      }

      viewId = ViewIds.price_text;
      TextView price = ViewBindings.findChildViewById(rootView, viewId);
      if (price == null) {
        break missingId;
      }

      // The same ID is used by the carousel item's card; the lookup only searches under rootView,
      // so the match comes from this tile.
      viewId = ViewIds.rounded_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, viewId);
      if (cardView == null) {
        break missingId;
      }

      // Cast only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ProductItemBinding((ConstraintLayout) rootView, image, text, price, cardView);
    }

    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
