/*
 * Gives typed access to the template_multiline_text layout, a ConstraintLayout root holding one
 * required text view. inflate builds the layout and passes its root to bind. bind throws
 * NullPointerException naming multiline_text if that child is not found.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class TemplateMultilineTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView multilineText;

  private TemplateMultilineTextBinding(ConstraintLayout rootView,
      TextView multilineText) {
    this.rootView = rootView;
    this.multilineText = multilineText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateMultilineTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateMultilineTextBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The view is attached just through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_multiline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateMultilineTextBinding bind(View rootView) {
    int id;
    missingId: {
      // multiline_text is the only required child, so it is the only id the error message can
      // name.
      id = R.id.multiline_text;
      TextView multilineText = ViewBindings.findChildViewById(rootView, id);
      if (multilineText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new TemplateMultilineTextBinding((ConstraintLayout) rootView, multilineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
