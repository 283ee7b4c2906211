/*
 * Binds R.layout.hub_menu_item: a RelativeLayout root holding a content TextView, an icon TextView
 * and an ActionsView. bind looks up the three children by id and throws on the first one missing.
 * It then stores the root twice, as rootView and as menuItem. inflate builds the layout and defers
 * to bind, so instances come only from bind.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

public final class HubMenuItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView hubMenuContent;

  public final TextView hubMenuIcon;

  public final ActionsView hubMenuTitleAndIconActions;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an id lookup.
   */
  public final RelativeLayout menuItem;

  private HubMenuItemBinding(RelativeLayout rootView, TextView hubMenuContent,
      TextView hubMenuIcon, ActionsView hubMenuTitleAndIconActions,
      RelativeLayout menuItem) {
    this.rootView = rootView;
    this.hubMenuContent = hubMenuContent;
    this.hubMenuIcon = hubMenuIcon;
    this.hubMenuTitleAndIconActions = hubMenuTitleAndIconActions;
    this.menuItem = menuItem;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HubMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HubMenuItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HubMenuItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order content, icon, actions, so this id is reported first when several
      // are missing.
      id = R.id.hub_menu_content;
      TextView hubMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (hubMenuContent == null) {
        break missingId;
      }

      id = R.id.hub_menu_icon;
      TextView hubMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (hubMenuIcon == null) {
        break missingId;
      }

      id = R.id.hub_menu_title_and_icon_actions;
      ActionsView hubMenuTitleAndIconActions = ViewBindings.findChildViewById(rootView, id);
      if (hubMenuTitleAndIconActions == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout menuItem = (RelativeLayout) rootView;

      return new HubMenuItemBinding((RelativeLayout) rootView, hubMenuContent, hubMenuIcon,
          hubMenuTitleAndIconActions, menuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
