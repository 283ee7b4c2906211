/*
 * Exposes the two promotion list views of the inflated bag promotions row as typed fields. inflate
 * loads layout_valid_invalid_promotions and passes the root to bind. bind must find both lists
 * under that root before it constructs the binding. The first list not found is named in the
 * thrown NullPointerException.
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

import com.evtetec.tdstoo.ui.wedgits.bag.promotion.promotionlist.BagPromotionListView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * The bag's promotions row (layout_valid_invalid_promotions): the applied promotions and the ones
 * the bag is not eligible for.
 */
public final class BagPromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists share the BagPromotionListView type and differ only by id, so swapping the two ids
   * in bind would compile and silently swap the lists.
   */
  @NonNull
  public final BagPromotionListView promotionsApplied;

  @NonNull
  public final BagPromotionListView promotionsNotEligible;

  private BagPromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull BagPromotionListView promotionsApplied,
      @NonNull BagPromotionListView promotionsNotEligible) {
    this.rootView = rootView;
    this.promotionsApplied = promotionsApplied;
    this.promotionsNotEligible = promotionsNotEligible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only contributes layout params unless attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(LayoutResources.layout_valid_invalid_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagPromotionsBinding bind(@NonNull View rootView) {
    int id;
    // The applied list is checked first. For example, with neither list present, the message names
    // promotions_applied.
    missingId: {
      id = ViewIds.promotions_applied;
      BagPromotionListView promotionsApplied = ViewBindings.findChildViewById(rootView, id);
      if (promotionsApplied == null) {
        break missingId;
      }

      id = ViewIds.promotions_not_eligible;
      BagPromotionListView promotionsNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (promotionsNotEligible == null) {
        break missingId;
      }

      // The root is cast only after both lists are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BagPromotionsBinding((LinearLayout) rootView, promotionsApplied,
          promotionsNotEligible);
    }
    // getResourceName converts the id left by the break into its resource name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
