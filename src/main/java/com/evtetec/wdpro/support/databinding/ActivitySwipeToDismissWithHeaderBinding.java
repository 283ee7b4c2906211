/*
 * Binds the activity_swipe_to_dismiss_with_header layout. Its root DisneySlidingUpPanelLayout is
 * also exposed as slidingLayout, along with a panel container, a header and a header container
 * found by id. bind looks up the three children in a fixed order and fails on the first missing
 * id.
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
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.evtetec.wdpro.support.widget.SnowballHeader;

public final class ActivitySwipeToDismissWithHeaderBinding implements ViewBinding {
  private final DisneySlidingUpPanelLayout rootView;

  public final LinearLayout panelContainer;

  public final DisneySlidingUpPanelLayout slidingLayout;

  public final SnowballHeader snowballHeader;

  public final LinearLayout snowballHeaderContainer;

  public static ActivitySwipeToDismissWithHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySwipeToDismissWithHeaderBinding inflate(LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.activity_swipe_to_dismiss_with_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public DisneySlidingUpPanelLayout getRoot() {
    return rootView;
  }

  private ActivitySwipeToDismissWithHeaderBinding(DisneySlidingUpPanelLayout rootView,
      LinearLayout panelContainer, DisneySlidingUpPanelLayout slidingLayout,
      SnowballHeader snowballHeader, LinearLayout snowballHeaderContainer) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
    this.slidingLayout = slidingLayout;
    this.snowballHeader = snowballHeader;
    this.snowballHeaderContainer = snowballHeaderContainer;
  }

  public static ActivitySwipeToDismissWithHeaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break out of this block lands at the error path with id still set to the id that failed.
    missingId: {
      id = R.id.panel_container;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // slidingLayout is the root itself, not a child; a root of another type throws
      // ClassCastException.
      DisneySlidingUpPanelLayout slidingLayout = (DisneySlidingUpPanelLayout) rootView;

      id = R.id.snowball_header;
      SnowballHeader snowballHeader = ViewBindings.findChildViewById(rootView, id);
      if (snowballHeader == null) {
        break missingId;
      }

      id = R.id.snowball_header_container;
      LinearLayout snowballHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (snowballHeaderContainer == null) {
        break missingId;
      }

      return new ActivitySwipeToDismissWithHeaderBinding((DisneySlidingUpPanelLayout) rootView, panelContainer, slidingLayout, snowballHeader, snowballHeaderContainer);
    }
    // Example: a layout without snowball_header fails here with a message ending in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
