/*
 * Binds the activity_swipe_to_dismiss_base layout. Its root DisneySlidingUpPanelLayout is also
 * exposed as slidingLayout, so bind needs no child lookups.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;

public final class ActivitySwipeToDismissBaseBinding implements ViewBinding {
  private final DisneySlidingUpPanelLayout rootView;

  public final DisneySlidingUpPanelLayout slidingLayout;

  public static ActivitySwipeToDismissBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySwipeToDismissBaseBinding inflate(LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view when asked; that needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_swipe_to_dismiss_base, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public DisneySlidingUpPanelLayout getRoot() {
    return rootView;
  }

  private ActivitySwipeToDismissBaseBinding(DisneySlidingUpPanelLayout rootView,
      DisneySlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
  }

  public static ActivitySwipeToDismissBaseBinding bind(View rootView) {
    // Rejects a null root at once, naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException for any other root type; slidingLayout and rootView are the same
    // object.
    DisneySlidingUpPanelLayout slidingLayout = (DisneySlidingUpPanelLayout) rootView;
    return new ActivitySwipeToDismissBaseBinding((DisneySlidingUpPanelLayout) rootView, slidingLayout);
  }
}
