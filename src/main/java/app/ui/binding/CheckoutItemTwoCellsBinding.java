/*
 * Binds a two-cell checkout row made of a guideline, an arrow image and two text cells. inflate
 * adds the layout's views directly into parent and then binds parent itself, so getRoot returns
 * the caller's container rather than a newly inflated root. bind checks the four ids in a fixed
 * order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutItemTwoCellsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgArrowForward;

  @NonNull
  public final TextView tvCell1;

  @NonNull
  public final TextView tvCell2;

  private CheckoutItemTwoCellsBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgArrowForward, @NonNull TextView tvCell1, @NonNull TextView tvCell2) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgArrowForward = imgArrowForward;
    this.tvCell1 = tvCell1;
    this.tvCell2 = tvCell2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemTwoCellsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" before any inflation, because the
    // inflated views are bound only through the container they are added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent and
    // returns parent. The lookups below therefore search all of parent's children, including any
    // it already had.
    inflater.inflate(LayoutResources.layout_checkout_item_two_cells, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutItemTwoCellsBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call to the throw, and id names the lookup that
    // failed. The message therefore reports the first missing view in the order guideline, arrow,
    // cell 1, cell 2.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_forward;
      ImageView imgArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowForward == null) {
        break missingId;
      }

      id = ViewIds.tv_cell_1;
      TextView tvCell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = ViewIds.tv_cell_2;
      TextView tvCell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell2 == null) {
        break missingId;
      }

      return new CheckoutItemTwoCellsBinding(rootView, guideline, imgArrowForward, tvCell1,
          tvCell2);
    }
    // getResourceName turns the numeric id into its resource name for the message, and itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
