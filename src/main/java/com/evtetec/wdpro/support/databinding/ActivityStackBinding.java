/*
 * Binds the activity_stack layout. The root CoordinatorLayout is also exposed as stackRoot, along
 * with four child views found by id. inflate always builds the view tree first and then hands it
 * to bind. bind looks up each required id in a fixed order and stops at the first one that is
 * missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.SnowballHeader;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStackBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout container;

  public final FrameLayout fragmentContainer;

  public final CoordinatorLayout stackRoot;

  public final SnowballHeader toolbar;

  public final AppBarLayout toolbarContainer;

  public static ActivityStackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStackBinding inflate(LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.activity_stack, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private ActivityStackBinding(CoordinatorLayout rootView, FrameLayout container,
      FrameLayout fragmentContainer, CoordinatorLayout stackRoot, SnowballHeader toolbar,
      AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.stackRoot = stackRoot;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  public static ActivityStackBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup here: stackRoot is the root itself, so the cast fails with ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout stackRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      SnowballHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityStackBinding((CoordinatorLayout) rootView, container, fragmentContainer, stackRoot, toolbar, toolbarContainer);
    }
    // Example: if fragment_container is absent, id is R.id.fragment_container and the message ends
    // with its full resource name, such as "package:id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
