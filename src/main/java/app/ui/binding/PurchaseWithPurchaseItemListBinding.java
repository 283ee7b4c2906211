/*
 * inflate builds the item layout detached, optionally adds it to parent, and passes the root to
 * bind. bind looks up a single required child, purchase_with_purchase_item, and throws
 * NullPointerException naming that id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.compound_views.SyviDexItemView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * List item binding wrapping one SyviDexItemView inside a ConstraintLayout root.
 */
public final class PurchaseWithPurchaseItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SyviDexItemView purchaseWithPurchaseItem;

  private PurchaseWithPurchaseItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviDexItemView purchaseWithPurchaseItem) {
    this.rootView = rootView;
    this.purchaseWithPurchaseItem = purchaseWithPurchaseItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseWithPurchaseItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.purchase_with_purchase_item;
      // The cast assumes the view with this id is a SyviDexItemView; a view of another type fails
      // with ClassCastException rather than with the missing-view message.
      SyviDexItemView purchaseWithPurchaseItem = (SyviDexItemView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseWithPurchaseItem == null) {
        break missingId;
      }

      // The root is cast only here, after the child has been found; a null result from the lookup
      // never reaches this line.
      return new PurchaseWithPurchaseItemListBinding((ConstraintLayout) rootView,
          purchaseWithPurchaseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PurchaseWithPurchaseItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the detached root and must be non-null when attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(LayoutResources.purchase_with_purchase_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PurchaseWithPurchaseItemListBinding.bind(root);
  }
}
