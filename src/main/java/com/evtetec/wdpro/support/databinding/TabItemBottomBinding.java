/*
 * Binds the bottom-tab item layout, a lone ImageView that is both the root and tabIcon. bind needs
 * no id lookup, only a null check and a cast.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;

public final class TabItemBottomBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView tabIcon;

  public static TabItemBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabItemBottomBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the parent's layout parameters. addView runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  private TabItemBottomBinding(ImageView rootView, ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  public static TabItemBottomBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon is the root itself. A root that is not an ImageView throws ClassCastException here.
    ImageView tabIcon = (ImageView) rootView;

    return new TabItemBottomBinding((ImageView) rootView, tabIcon);
  }
}
