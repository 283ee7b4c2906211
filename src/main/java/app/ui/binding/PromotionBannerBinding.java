/*
 * Binds the layout holding a single promotion banner under a LinearLayout root. inflate creates
 * the view using parent only for layout parameters, adds it to parent when attachToParent is true,
 * and passes it to bind. bind requires the banner child and a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PromotionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromotionBanner promotionBanner;

  private PromotionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull PromotionBanner promotionBanner) {
    this.rootView = rootView;
    this.promotionBanner = promotionBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the attach step below calls addView on it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutResources.item_feature_blue_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBannerBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // With only one required child, the error path can only report promotion_banner; a root that
    // is not a LinearLayout instead fails with ClassCastException at the constructor call.
    missingId: {
      id = ViewIds.promotion_banner;
      PromotionBanner promotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionBanner == null) {
        break missingId;
      }

      return new PromotionBannerBinding((LinearLayout) rootView, promotionBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
