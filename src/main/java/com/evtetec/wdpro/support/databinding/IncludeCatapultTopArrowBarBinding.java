/*
 * Binds the include_catapult_top_arrow_bar layout: a FrameLayout root holding one required
 * ImageView, imgPulldownButton. A view inflated elsewhere can be passed straight to bind. Both
 * inflate overloads also end in bind, which either returns a binding holding the ImageView or
 * throws.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class IncludeCatapultTopArrowBarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgPulldownButton;

  private IncludeCatapultTopArrowBarBinding(FrameLayout rootView,
      ImageView imgPulldownButton) {
    this.rootView = rootView;
    this.imgPulldownButton = imgPulldownButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludeCatapultTopArrowBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeCatapultTopArrowBarBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater; attaching
    // happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_catapult_top_arrow_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeCatapultTopArrowBarBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_pulldown_button;
      ImageView imgPulldownButton = ViewBindings.findChildViewById(rootView, id);
      if (imgPulldownButton == null) {
        break missingId;
      }

      return new IncludeCatapultTopArrowBarBinding((FrameLayout) rootView, imgPulldownButton);
    }
    // Only reachable when the lookup failed, and id then holds R.id.img_pulldown_button, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
