/*
 * Binds a list item layout whose CardView root holds one ImageView. inflate creates it from
 * R.layout.item_franchise, and bind checks that the image child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;

public final class ItemFranchiseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself under a second name; rootView and cardView are one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgFranchise;

  private ItemFranchiseBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgFranchise) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgFranchise = imgFranchise;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_franchise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFranchiseBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a CardView throws
    // ClassCastException even before the image lookup.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.img_franchise;
      ImageView imgFranchise = ViewBindings.findChildViewById(rootView, id);
      if (imgFranchise == null) {
        break missingId;
      }

      return new ItemFranchiseBinding((CardView) rootView, cardView, imgFranchise);
    }
    // With only one lookup, id here is always R.id.img_franchise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
