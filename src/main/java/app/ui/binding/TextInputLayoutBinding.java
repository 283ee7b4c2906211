/*
 * Binds a layout that is inflated straight into a parent and has no root of its own, so the parent
 * becomes rootView. inflate adds the layout's views to parent and then calls bind on parent, which
 * finds a TextInputEditText and a TextInputLayout among parent's children and throws on the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputLayoutBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.text_input_edit_text;
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = ViewIds.text_input_layout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so getRoot returns whatever view was passed in, which
      // is the parent when called from inflate.
      return new TextInputLayoutBinding(rootView, textInputEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // parent is required here because the inflated views go directly into it; this check fails
        // at once on null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
    // The two-argument inflate attaches the views to parent, so there is no attachToParent choice;
    // bind then searches all of parent's children, not only the ones just added.
    inflater.inflate(LayoutResources.layout_text_input_layout, parent);
    return TextInputLayoutBinding.bind(parent);
  }
}
