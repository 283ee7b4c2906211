/*
 * Binds a layout that pairs a recommendations list with its title under a constraint root. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up the recycler view
 * and the title by ID and constructs the binding only when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RecommendationBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendationsRecycler;

  @NonNull
  public final TextView recommendationsTitle;

  private RecommendationBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendationsRecycler, @NonNull TextView recommendationsTitle) {
    this.rootView = rootView;
    this.recommendationsRecycler = recommendationsRecycler;
    this.recommendationsTitle = recommendationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root layout params from parent. Attaching
    // is done below only on request, and parent must then be non-null.
    View root = inflater.inflate(LayoutResources.recommendation_bag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationBagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps to the throw with id set to the failed lookup. A missing recycler reports
    // recommendations_recycler_view without the title being checked; a missing title reports
    // recommendations_title.
    missingId: {
      id = ViewIds.recommendations_recycler_view;
      RecyclerView recommendationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecycler == null) {
        break missingId;
      }

      id = ViewIds.recommendations_title;
      TextView recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RecommendationBagBinding((ConstraintLayout) rootView, recommendationsRecycler,
          recommendationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
