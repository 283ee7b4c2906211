/*
 * Binds R.layout.hub_menu_list, a ConstraintLayout root with one required RecyclerView. inflate
 * builds the layout and passes it to bind, which looks up the RecyclerView by id and throws,
 * naming that id, if it is absent. Otherwise the private constructor stores it with the root.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class HubMenuListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView hubMenuRecyclerView;

  private HubMenuListBinding(ConstraintLayout rootView,
      RecyclerView hubMenuRecyclerView) {
    this.rootView = rootView;
    this.hubMenuRecyclerView = hubMenuRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HubMenuListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HubMenuListBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only layout params come from the parent. Adding to the parent
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.hub_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HubMenuListBinding bind(View rootView) {
    // The required child is looked up; if missing, break out with its id.
    int id;
    missingId: {
      id = R.id.hub_menu_recycler_view;
      RecyclerView hubMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hubMenuRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing RecyclerView is
      // reported before a wrong root type.
      return new HubMenuListBinding((ConstraintLayout) rootView, hubMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
