/*
 * Wraps a recommendations bag item view inside a ConstraintLayout root. inflate builds the tree
 * from the recommendations bag item layout and passes it to bind. bind requires exactly one child
 * id and throws naming it when it is absent; otherwise it returns a binding that exposes the root
 * and the custom item view.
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

import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RecommendationsBagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendationsBagItemView recommendationsBagItem;

  private RecommendationsBagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendationsBagItemView recommendationsBagItem) {
    this.rootView = rootView;
    this.recommendationsBagItem = recommendationsBagItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.recommendations_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsBagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recommendations_bag_item;
      // The generic lookup casts to RecommendationsBagItemView, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      RecommendationsBagItemView recommendationsBagItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsBagItem == null) {
        break missingId;
      }

      return new RecommendationsBagItemBinding((ConstraintLayout) rootView,
          recommendationsBagItem);
    }
    // With a single lookup, id here can only be recommendations_bag_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
