/*
 * Wraps a layout whose root is a LinearLayout holding a single tab bar, which is looked up by ID
 * and exposed as bottomTabBar. inflate creates the layout detached, adds it to parent only if
 * asked, and then calls bind, which throws an exception naming the ID if the tab bar is missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomNavigationLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout bottomTabBar;

  private BottomNavigationLayoutBinding(LinearLayout rootView,
      TabLayout bottomTabBar) {
    this.rootView = rootView;
    this.bottomTabBar = bottomTabBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomNavigationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; with false,
   * parent only supplies layout parameters.
   */
  public static BottomNavigationLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavigationLayoutBinding bind(View rootView) {
    // A failed lookup leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.bottomTabBar;
      TabLayout bottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the tab bar has been found. A missing tab bar
      // is therefore reported first, and a wrong root type surfaces here as ClassCastException.
      return new BottomNavigationLayoutBinding((LinearLayout) rootView, bottomTabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
