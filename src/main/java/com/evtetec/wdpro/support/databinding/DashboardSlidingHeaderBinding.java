/*
 * Binds the dashboard_sliding_header layout: a FrameLayout root, also exposed as
 * slidingLayoutHeader, containing an avatar image, its container, a dynamic background image and a
 * ProgressWheel spinner. The four children are looked up by ID first and the root is cast last, so
 * a missing child is reported before a wrong root class would be. The result is reached through
 * getRoot and the public fields.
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
import com.evtetec.wdpro.support.widget.ProgressWheel;

public final class DashboardSlidingHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgAvatar;

  public final FrameLayout imgAvatarContainer;

  public final ImageView imgAvatarDynamicBackground;

  public final ProgressWheel imgAvatarSpinner;

  public final FrameLayout slidingLayoutHeader;

  private DashboardSlidingHeaderBinding(FrameLayout rootView,
      ImageView imgAvatar, FrameLayout imgAvatarContainer,
      ImageView imgAvatarDynamicBackground, ProgressWheel imgAvatarSpinner,
      FrameLayout slidingLayoutHeader) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgAvatarContainer = imgAvatarContainer;
    this.imgAvatarDynamicBackground = imgAvatarDynamicBackground;
    this.imgAvatarSpinner = imgAvatarSpinner;
    this.slidingLayoutHeader = slidingLayoutHeader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DashboardSlidingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashboardSlidingHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_sliding_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical ID order. img_avatar is checked before img_avatar_container, so if
   * both are absent the message names img_avatar.
   */
  public static DashboardSlidingHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_container;
      FrameLayout imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar_dynamic_background;
      ImageView imgAvatarDynamicBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarDynamicBackground == null) {
        break missingId;
      }

      id = R.id.img_avatar_spinner;
      // The view found under this ID must be a ProgressWheel, or the assignment's cast throws
      // ClassCastException.
      ProgressWheel imgAvatarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSpinner == null) {
        break missingId;
      }

      // The root view itself is the sliding layout header.
      FrameLayout slidingLayoutHeader = (FrameLayout) rootView;

      // The root is passed twice, as rootView and as slidingLayoutHeader, so both refer to one
      // FrameLayout.
      return new DashboardSlidingHeaderBinding((FrameLayout) rootView, imgAvatar, imgAvatarContainer,
          imgAvatarDynamicBackground, imgAvatarSpinner, slidingLayoutHeader);
    }
    // Only the four child lookups can lead here; the root cast above throws on its own instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
