/*
 * Wraps the inspire_spinner_layout layout, whose root is a single TextView, so binding is just a
 * null check and a cast with no child lookups.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.R;

public final class InspireSpinnerLayoutBinding implements ViewBinding {
  private final TextView rootView;

  private InspireSpinnerLayoutBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static InspireSpinnerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InspireSpinnerLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspire_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InspireSpinnerLayoutBinding bind(View rootView) {
    // Rejects null explicitly because there is no child lookup that would fail first; a non-null
    // root that is not a TextView throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InspireSpinnerLayoutBinding((TextView) rootView);
  }
}
