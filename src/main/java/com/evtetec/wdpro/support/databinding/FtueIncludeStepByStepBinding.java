/*
 * Binds R.layout.ftue_include_step_by_step, whose root view is itself the RecyclerView. bind does
 * no child lookup; it only casts the root and stores it twice, as rootView and as stepByStep.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class FtueIncludeStepByStepBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Same object as rootView, set from the same cast in bind.
   */
  public final RecyclerView stepByStep;

  private FtueIncludeStepByStepBinding(RecyclerView rootView,
      RecyclerView stepByStep) {
    this.rootView = rootView;
    this.stepByStep = stepByStep;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FtueIncludeStepByStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueIncludeStepByStepBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ftue_include_step_by_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueIncludeStepByStepBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView stepByStep = (RecyclerView) rootView;

    return new FtueIncludeStepByStepBinding((RecyclerView) rootView, stepByStep);
  }
}
