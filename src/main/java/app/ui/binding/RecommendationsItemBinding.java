/*
 * Binds a layout whose ConstraintLayout root wraps a single RecommendationsItemView. inflate
 * creates it from R.layout.recommendations_item and optionally adds it to a parent, and bind
 * checks that the item view is present.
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
import com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsItemView;

public final class RecommendationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendationsItemView recommendationsItem;

  private RecommendationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendationsItemView recommendationsItem) {
    this.rootView = rootView;
    this.recommendationsItem = recommendationsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. If attachToParent is true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.recommendations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommendations_item;
      // findChildViewById skips the root, so the item view must be a descendant, not the root
      // itself.
      RecommendationsItemView recommendationsItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsItem == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only after the lookup, so a wrong root type surfaces as
      // ClassCastException after the item was found.
      return new RecommendationsItemBinding((ConstraintLayout) rootView, recommendationsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
