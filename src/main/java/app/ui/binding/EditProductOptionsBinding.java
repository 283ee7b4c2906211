/*
 * Wraps a LinearLayout layout whose root is also its only exposed view, so optionsLayout and
 * getRoot return the same object. bind looks up no children, so it cannot fail on a missing id,
 * only on a null root or a root that is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import androidx.viewbinding.ViewBinding;

public final class EditProductOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsLayout;

  private EditProductOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; attaching happens below when
    // requested.
    View root = inflater.inflate(LayoutResources.fragment_edit_product_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProductOptionsBinding bind(@NonNull View rootView) {
    // An explicit check, because the annotation does not stop a null at run time; the thrown
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast throws ClassCastException for any other root type.
    LinearLayout optionsLayout=(LinearLayout)rootView;

    return new EditProductOptionsBinding((LinearLayout) rootView, optionsLayout);
  }
}
