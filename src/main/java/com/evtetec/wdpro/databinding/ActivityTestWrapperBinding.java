/*
 * Binds the test wrapper layout: its LinearLayout root, which bind exposes as overall, and one
 * FrameLayout fragment container found by id. inflate builds the tree detached, adds it to parent
 * only on request, and hands the root to bind.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtetec.wdpro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestWrapperBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout overall;

  public final FrameLayout testFragmentContainer;

  private ActivityTestWrapperBinding(LinearLayout rootView,
      LinearLayout overall, FrameLayout testFragmentContainer) {
    this.rootView = rootView;
    this.overall = overall;
    this.testFragmentContainer = testFragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTestWrapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestWrapperBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the returned view is the layout root. The caller's
    // flag only decides whether the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_test_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestWrapperBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is reused as overall without a lookup, so it cannot trigger the missing-id path.
      LinearLayout overall = (LinearLayout) rootView;

      id = R.id.testFragmentContainer;
      FrameLayout testFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (testFragmentContainer == null) {
        break missingId;
      }

      return new ActivityTestWrapperBinding((LinearLayout) rootView, overall, testFragmentContainer);
    }
    // Reached only when testFragmentContainer is absent; id then holds its id, which is resolved
    // here to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
