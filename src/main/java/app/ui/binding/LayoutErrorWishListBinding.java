/*
 * Binds the wish list error layout, which has a continue button, a title and a subtitle. Both
 * inflate overloads end in bind. bind requires all three children and a ConstraintLayout root, and
 * it reports the first absent child by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

/** Binding for layout_error_wish_list.xml (a ConstraintLayout root). */
public final class LayoutErrorWishListBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorSubTitle;

  private LayoutErrorWishListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue, @NonNull TextView errorTitle, @NonNull TextView errorSubTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.errorTitle = errorTitle;
    this.errorSubTitle = errorSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached; the
    // caller adds it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching with a null parent would throw
    // in addView.
    View root = inflater.inflate(LayoutResources.layout_error_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorWishListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order continue button, title, subtitle. id is updated before each one, so
    // breaking out carries the failing ID to the throw below.
    missingId: {
      id = ViewIds.btn_continue;
      // A view at btn_continue that is not a Button fails with ClassCastException on this
      // assignment.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = ViewIds.error_sub_title;
      TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new LayoutErrorWishListBinding((ConstraintLayout) rootView, btnContinue, errorTitle, errorSubTitle);
    }
    // getResourceName gives a readable name for the ID that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
