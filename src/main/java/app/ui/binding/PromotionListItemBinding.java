/*
 * Binds a list item layout made of a title TextView and a nested RecyclerView inside a
 * ConstraintLayout root. inflate creates the layout detached, optionally adds it to parent, and
 * calls bind, which finds both children by id and throws if either is absent.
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

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final RecyclerView promotionsRecyclerView;

  private PromotionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionTitle, @NonNull RecyclerView promotionsRecyclerView) {
    this.rootView = rootView;
    this.promotionTitle = promotionTitle;
    this.promotionsRecyclerView = promotionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first; if it is absent, the RecyclerView lookup never runs and the
      // message names promotion_title.
      id = ViewIds.promotion_title;
      TextView promotionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = ViewIds.promotions_recycler_view;
      RecyclerView promotionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children are found.
      return new PromotionListItemBinding((ConstraintLayout) rootView, promotionTitle,
          promotionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(LayoutResources.promotion_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PromotionListItemBinding.bind(root);
  }
}
