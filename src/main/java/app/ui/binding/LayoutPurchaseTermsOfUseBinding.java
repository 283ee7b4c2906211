/*
 * Binds a block holding a single terms-of-use text view. inflate adds the block's views into a
 * required parent and binds that parent. bind returns the binding when the text view is found
 * beneath the given root, and otherwise throws with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutPurchaseTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTermsOfUse;

  private LayoutPurchaseTermsOfUseBinding(@NonNull View rootView,
      @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation is not enforced at run time; a null parent fails here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.layout_purchase_terms_of_use, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPurchaseTermsOfUseBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported below.
    int id;
    missingId: {
      id = ViewIds.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // No cast is made, so the root may be any View, including the parent passed to inflate.
      return new LayoutPurchaseTermsOfUseBinding(rootView, tvTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
