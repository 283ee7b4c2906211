/*
 * Binds custom_forecasted_waittime, a FrameLayout root holding one RecyclerView with id rvList.
 * inflate builds the tree and bind looks the list up, throwing a NullPointerException that names
 * rvList if it is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class CustomForecastedWaittimeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvList;

  private CustomForecastedWaittimeBinding(FrameLayout rootView,
      RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomForecastedWaittimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  public static CustomForecastedWaittimeBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_forecasted_waittime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single lookup runs before the cast, so a missing rvList is reported even when the root is
   * not a FrameLayout; with rvList present, such a root throws ClassCastException instead.
   */
  public static CustomForecastedWaittimeBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new CustomForecastedWaittimeBinding((FrameLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
