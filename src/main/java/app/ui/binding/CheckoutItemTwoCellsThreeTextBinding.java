/*
 * Binds a row layout of two cells and three texts and gives typed access to its guideline, arrow
 * image and three text views. Unlike the other bindings here, inflate adds the layout straight
 * into the given parent and then binds against that parent, so getRoot returns the parent instead
 * of a view made from the layout. bind looks up five required children in a fixed order and fails
 * on the first one it can't find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Simple two-cells, three text layout.
 */
public final class CheckoutItemTwoCellsThreeTextBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvCell3;

  private CheckoutItemTwoCellsThreeTextBinding(@NonNull View rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgArrowForward, @NonNull TextView tvCell1,
      @NonNull TextView tvCell2, @NonNull TextView tvCell3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgArrowForward = imgArrowForward;
    this.tvCell1 = tvCell1;
    this.tvCell2 = tvCell2;
    this.tvCell3 = tvCell3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemTwoCellsThreeTextBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // For example, if guideline is found but img_arrow_forward isn't, the block breaks with id set
    // to img_arrow_forward and the message names it.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below; only a
    // full set of five views reaches the return.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_forward;
      ImageView imgArrowForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrowForward == null) {
        break missingId;
      }

      id = ViewIds.tv_cell_1;
      TextView tvCell1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = ViewIds.tv_cell_2;
      TextView tvCell2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCell2 == null) {
        break missingId;
      }

      id = ViewIds.tv_cell_3;
      TextView tvCell3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCell3 == null) {
        break missingId;
      }

      return new CheckoutItemTwoCellsThreeTextBinding(rootView, guideline, imgArrowForward,
          tvCell1, tvCell2, tvCell3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutItemTwoCellsThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation isn't enforced at run time, so this check stops a null parent before inflate
    // and bind, which both need a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views to parent, so bind(parent) finds them among
    // parent's children and the binding's root is parent itself. A view with the same id in an
    // earlier child of parent would be returned instead.
    inflater.inflate(LayoutResources.layout_checkout_item_two_cells_three_text, parent);
    return bind(parent);
  }
}
