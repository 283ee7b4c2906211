/*
 * Binds a header layout with a LinearLayout root, a plain View, a RelativeLayout container, a
 * TextSwitcher and an AppCompat Toolbar. inflate produces the hierarchy and passes it to bind,
 * which resolves the four children in declaration order and stops at the first absent one. Callers
 * read the public final fields directly, and a built instance always holds all four children,
 * since only bind calls the private constructor after every check passes.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.Toolbar;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnowballHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind applies no cast and accepts a view of any type with this id.
   */
  public final View snowballHeaderHr;

  public final RelativeLayout snowballHeaderRightContainer;

  public final TextSwitcher snowballHeaderScreenName;

  public final Toolbar snowballToolbar;

  public static SnowballHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SnowballHeaderViewBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters. Attaching happens below only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.snowball_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private SnowballHeaderViewBinding(LinearLayout rootView,
      View snowballHeaderHr, RelativeLayout snowballHeaderRightContainer,
      TextSwitcher snowballHeaderScreenName, Toolbar snowballToolbar) {
    this.rootView = rootView;
    this.snowballHeaderHr = snowballHeaderHr;
    this.snowballHeaderRightContainer = snowballHeaderRightContainer;
    this.snowballHeaderScreenName = snowballHeaderScreenName;
    this.snowballToolbar = snowballToolbar;
  }

  public static SnowballHeaderViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Suppose the toolbar is the only view missing. Three lookups succeed, id ends as
    // snowball_toolbar, and the exception names it.
    missingId: {
      id = R.id.snowball_header_hr;
      View snowballHeaderHr = ViewBindings.findChildViewById(rootView, id);
      if (snowballHeaderHr == null) {
        break missingId;
      }

      id = R.id.snowball_header_right_container;
      RelativeLayout snowballHeaderRightContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (snowballHeaderRightContainer == null) {
        break missingId;
      }

      id = R.id.snowball_header_screen_name;
      // A view with this id that is not a TextSwitcher throws ClassCastException here rather than
      // taking the missing-id path.
      TextSwitcher snowballHeaderScreenName = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (snowballHeaderScreenName == null) {
        break missingId;
      }

      id = R.id.snowball_toolbar;
      // The cast is to the AppCompat Toolbar, which is unrelated to the platform
      // android.widget.Toolbar. A platform Toolbar with this id would fail with
      // ClassCastException.
      Toolbar snowballToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (snowballToolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new SnowballHeaderViewBinding((LinearLayout) rootView, snowballHeaderHr,
          snowballHeaderRightContainer, snowballHeaderScreenName, snowballToolbar);
    }
    // Builds the message from the id set just before the break, as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
