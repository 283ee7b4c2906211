/*
 * Binds a section layout made of a title, a divider view and a RecyclerView under a
 * ConstraintLayout root. inflate builds it from R.layout.recommendations_view, and bind verifies
 * all three children before exposing them.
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

import com.evtetec.tdstoo.R;

public final class RecommendationsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendationsRecyclerView;

  @NonNull
  public final TextView recommendationsTitle;

  /**
   * Held as a plain View; bind only checks that a child with id wish_list_header_divider exists.
   */
  @NonNull
  public final View wishListHeaderDivider;

  private RecommendationsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendationsRecyclerView, @NonNull TextView recommendationsTitle,
      @NonNull View wishListHeaderDivider) {
    this.rootView = rootView;
    this.recommendationsRecyclerView = recommendationsRecyclerView;
    this.recommendationsTitle = recommendationsTitle;
    this.wishListHeaderDivider = wishListHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. The root is added to parent by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recommendations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order recycler view, title, divider. So if both the title and the
      // divider are absent, the error names recommendations_title.
      id = R.id.recommendationsRecyclerView;
      RecyclerView recommendationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendations_title;
      TextView recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitle == null) {
        break missingId;
      }

      id = R.id.wish_list_header_divider;
      View wishListHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (wishListHeaderDivider == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a ConstraintLayout
      // yields ClassCastException rather than the missing-view error.
      return new RecommendationsViewBinding((ConstraintLayout) rootView,
          recommendationsRecyclerView, recommendationsTitle, wishListHeaderDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
