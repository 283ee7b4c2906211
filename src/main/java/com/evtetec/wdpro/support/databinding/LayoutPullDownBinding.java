/*
 * Binds the layout_pull_down layout: the FrameLayout root doubles as imgPulldownButton, and an
 * ImageView child, pulldownImage, is looked up by id. bind casts the root first, then searches for
 * the child. If the child is absent, it throws a NullPointerException naming pulldown_image.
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

public final class LayoutPullDownBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A FrameLayout that is the root itself, not a child found by id.
   */
  public final FrameLayout imgPulldownButton;

  public final ImageView pulldownImage;

  private LayoutPullDownBinding(FrameLayout rootView,
      FrameLayout imgPulldownButton, ImageView pulldownImage) {
    this.rootView = rootView;
    this.imgPulldownButton = imgPulldownButton;
    this.pulldownImage = pulldownImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPullDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPullDownBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pull_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPullDownBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is still unassigned here; the root is cast rather than looked up, so it can never
      // trigger the missing-view path.
      FrameLayout imgPulldownButton = (FrameLayout) rootView;

      id = R.id.pulldown_image;
      ImageView pulldownImage = ViewBindings.findChildViewById(rootView, id);
      if (pulldownImage == null) {
        break missingId;
      }

      return new LayoutPullDownBinding((FrameLayout) rootView, imgPulldownButton, pulldownImage);
    }
    // The only break follows the pulldown_image assignment, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
