/*
 * Binds the include_catapult_header layout, a LinearLayout root with one required TextView,
 * txtScreenName. inflate creates the layout and passes its root to bind. bind finds the TextView
 * among the root's descendants or throws a NullPointerException naming the missing id.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class IncludeCatapultHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtScreenName;

  private IncludeCatapultHeaderBinding(LinearLayout rootView,
      TextView txtScreenName) {
    this.rootView = rootView;
    this.txtScreenName = txtScreenName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeCatapultHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeCatapultHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation, but attaching waits for the explicit
    // addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_catapult_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeCatapultHeaderBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_screen_name;
      TextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new IncludeCatapultHeaderBinding((LinearLayout) rootView, txtScreenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
