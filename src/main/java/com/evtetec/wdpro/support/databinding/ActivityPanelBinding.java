/*
 * Binds the activity_panel layout, whose root LinearLayout is also exposed as panelContainer.
 * There are no child lookups; bind only casts the root.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class ActivityPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout panelContainer;

  public static ActivityPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPanelBinding inflate(LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true with a null
    // parent throws NullPointerException.
    View view = inflater.inflate(R.layout.activity_panel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityPanelBinding(LinearLayout rootView, LinearLayout panelContainer) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
  }

  public static ActivityPanelBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout; rootView and panelContainer are
    // the same object.
    LinearLayout panelContainer = (LinearLayout) rootView;
    return new ActivityPanelBinding((LinearLayout) rootView, panelContainer);
  }
}
