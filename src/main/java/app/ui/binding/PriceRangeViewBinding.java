/*
 * Binds a price-range view made of a title, a minimum and a maximum text view, and a LinearLayout
 * container under a ConstraintLayout root. bind fetches the four children in order, stops at the
 * first missing one and reports its resource name in a NullPointerException. inflate builds the
 * tree, optionally attaches it to parent and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PriceRangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout priceRangeContainer;

  @NonNull
  public final TextView priceRangeMax;

  @NonNull
  public final TextView priceRangeMin;

  @NonNull
  public final TextView priceRangeTitle;

  private PriceRangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout priceRangeContainer, @NonNull TextView priceRangeMax,
      @NonNull TextView priceRangeMin, @NonNull TextView priceRangeTitle) {
    this.rootView = rootView;
    this.priceRangeContainer = priceRangeContainer;
    this.priceRangeMax = priceRangeMax;
    this.priceRangeMin = priceRangeMin;
    this.priceRangeTitle = priceRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is filled from the filters_price_range_container id, so the field name
      // and the id differ, and a layout rename must be made here.
      id = ViewIds.filters_price_range_container;
      LinearLayout priceRangeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeContainer == null) {
        break missingId;
      }

      id = ViewIds.price_range_max;
      TextView priceRangeMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMax == null) {
        break missingId;
      }

      // Max is looked up before min, and the order only decides which id is reported when both are
      // missing.
      id = ViewIds.price_range_min;
      TextView priceRangeMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMin == null) {
        break missingId;
      }

      id = ViewIds.price_range_title;
      TextView priceRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTitle == null) {
        break missingId;
      }

      // Arguments follow field order with max before min. Swapping the two TextView arguments
      // would still compile but would silently swap the fields.
      return new PriceRangeViewBinding((ConstraintLayout) rootView, priceRangeContainer,
          priceRangeMax, priceRangeMin, priceRangeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PriceRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent give layout params without attaching, and the optional
    // addView below attaches only once.
    View root = inflater.inflate(LayoutResources.price_range_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
