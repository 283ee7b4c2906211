/*
 * Binds a layout whose root FrameLayout is itself the fragment container. bind looks up no
 * children and only checks the root for null, then exposes the root both through getRoot and as
 * svWrapperFragment.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.wdpro.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySvWrapperBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout svWrapperFragment;

  private ActivitySvWrapperBinding(FrameLayout rootView,
      FrameLayout svWrapperFragment) {
    this.rootView = rootView;
    this.svWrapperFragment = svWrapperFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySvWrapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySvWrapperBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sv_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySvWrapperBinding bind(View rootView) {
    // There are no child lookups and so no missing-id path, which leaves a null root as the only
    // failure checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and the cast fails if the layout root is not a
    // FrameLayout.
    FrameLayout svWrapperFragment = (FrameLayout) rootView;

    return new ActivitySvWrapperBinding((FrameLayout) rootView, svWrapperFragment);
  }
}
