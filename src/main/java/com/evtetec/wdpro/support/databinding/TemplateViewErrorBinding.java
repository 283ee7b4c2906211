/*
 * Binds the error template, whose LinearLayout root must contain a TextView with id txvw1; inflate
 * builds the tree and bind looks that one view up and keeps it alongside the root.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateViewErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child reference; bind throws if the layout lacks it, so it is never null on a
   * constructed binding.
   */
  public final TextView txvw1;

  private TemplateViewErrorBinding(LinearLayout rootView,
      TextView txvw1) {
    this.rootView = rootView;
    this.txvw1 = txvw1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateViewErrorBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static TemplateViewErrorBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.template_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateViewErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txvw1;
      TextView txvw1 = ViewBindings.findChildViewById(rootView, id);
      if (txvw1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // escapes instead of the missing-view message.
      return new TemplateViewErrorBinding((LinearLayout) rootView, txvw1);
    }
    // With a single lookup, the only way to get here is a missing txvw1, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
