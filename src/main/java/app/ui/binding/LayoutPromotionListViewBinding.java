/*
 * Binds a layout inflated directly into a given parent and exposes its single RecyclerView.
 * inflate adds R.layout.layout_promotion_list_view under parent and binds the parent, which
 * getRoot then returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;

public final class LayoutPromotionListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView promotionRecyclerView;

  private LayoutPromotionListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView promotionRecyclerView) {
    this.rootView = rootView;
    this.promotionRecyclerView = promotionRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException, since there would be nothing
    // to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_promotion_list_view, parent);
    // Binds parent, not the inflated layout, so the lookup searches everything under parent,
    // including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static LayoutPromotionListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotion_recycler_view;
      RecyclerView promotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerView == null) {
        break missingId;
      }

      return new LayoutPromotionListViewBinding(rootView, promotionRecyclerView);
    }
    // With a single lookup, id here is always R.id.promotion_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
