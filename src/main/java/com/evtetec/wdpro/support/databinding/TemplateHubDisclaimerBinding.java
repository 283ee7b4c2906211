/*
 * Gives typed access to the single multiline_text TextView of the template_hub_disclaimer layout.
 * The inflate overloads load the layout and pass its root to bind, which looks up the TextView and
 * either builds the binding or throws a NullPointerException naming the missing ID.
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

public final class TemplateHubDisclaimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView multilineText;

  private TemplateHubDisclaimerBinding(ConstraintLayout rootView,
      TextView multilineText) {
    this.rootView = rootView;
    this.multilineText = multilineText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateHubDisclaimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by addView after inflating with attachToRoot false, so attachToParent
   * true needs a non-null parent.
   */
  public static TemplateHubDisclaimerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_hub_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubDisclaimerBinding bind(View rootView) {
    int id;
    missingId: {
      // missing required view with ID: R.id.multiline_text
      TextView multilineText = ViewBindings.findChildViewById(rootView, R.id.multiline_text);
      if (multilineText == null) {
        id = R.id.multiline_text;
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new TemplateHubDisclaimerBinding((ConstraintLayout) rootView, multilineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
