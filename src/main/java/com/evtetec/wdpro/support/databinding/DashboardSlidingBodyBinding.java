/*
 * Binds the dashboard_sliding_body layout, whose FrameLayout root also serves as the
 * containerSlidingBody field, so that field and getRoot return the same object. The other four
 * fields are found by ID beneath the root: a CoordinatedScrollView, the fragmentDashboard frame,
 * the imgAvatarMock view and the scroll content container. Inflation and binding follow the shared
 * path of inflate into bind.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.CoordinatedScrollView;

public final class DashboardSlidingBodyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerSlidingBody;

  public final CoordinatedScrollView dashboardScrollView;

  public final FrameLayout fragmentDashboard;

  public final View imgAvatarMock;

  public final LinearLayout scrollViewContentContainer;

  private DashboardSlidingBodyBinding(FrameLayout rootView,
      FrameLayout containerSlidingBody,
      CoordinatedScrollView dashboardScrollView, FrameLayout fragmentDashboard,
      View imgAvatarMock, LinearLayout scrollViewContentContainer) {
    this.rootView = rootView;
    this.containerSlidingBody = containerSlidingBody;
    this.dashboardScrollView = dashboardScrollView;
    this.fragmentDashboard = fragmentDashboard;
    this.imgAvatarMock = imgAvatarMock;
    this.scrollViewContentContainer = scrollViewContentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DashboardSlidingBodyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashboardSlidingBodyBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_sliding_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardSlidingBodyBinding bind(View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing ID can be reported.
    missingId: {
      // The root view itself is the sliding body container.
      FrameLayout containerSlidingBody = (FrameLayout) rootView;

      // findChildViewById searches only beneath the root, which is why the root-as-field above is
      // taken by cast rather than by ID.
      id = R.id.dashboard_scroll_view;
      CoordinatedScrollView dashboardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_dashboard;
      FrameLayout fragmentDashboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboard == null) {
        break missingId;
      }

      id = R.id.img_avatar_mock;
      View imgAvatarMock = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarMock == null) {
        break missingId;
      }

      id = R.id.scroll_view_content_container;
      LinearLayout scrollViewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContentContainer == null) {
        break missingId;
      }

      // rootView and containerSlidingBody are passed as the same instance; this second cast cannot
      // fail once the first has passed.
      return new DashboardSlidingBodyBinding((FrameLayout) rootView, containerSlidingBody,
          dashboardScrollView, fragmentDashboard, imgAvatarMock, scrollViewContentContainer);
    }
    // Reached only by a break, with id naming the first of the four child IDs found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
