/*
 * Binds the purchase-with-purchase layout: a title, a subtitle, a header divider and a
 * RecyclerView under a ConstraintLayout root. inflate inflates with parent supplying layout
 * parameters only, attaches the view when asked, and binds the new root. bind finds each child
 * below the root and throws with the name of the first missing one. The RecyclerView is exposed as
 * found, with no adapter or layout manager set here.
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

public final class PurchaseWithPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PurchaseWithPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull RecyclerView recyclerView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseWithPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the attach step below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(LayoutResources.purchase_with_purchase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseWithPurchaseBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // Lookups run header_divider, recycler_view, subtitle, title; the first null stops the chain,
    // so only one missing id is ever reported even when several are absent.
    missingId: {
      id = ViewIds.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found by now; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PurchaseWithPurchaseBinding((ConstraintLayout) rootView, headerDivider,
          recyclerView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
