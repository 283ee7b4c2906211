/*
 * Binds R.layout.hub_menu_item_dynamic: a ConstraintLayout root with a divider view and content
 * and icon TextViews. bind resolves divider, content and icon in that order and throws, naming the
 * first one missing. Once all three are found, it casts the root and stores it both as rootView
 * and as menuItem.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class HubMenuItemDynamicBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view under R.id.divider is accepted without a cast.
   */
  public final View divider;

  public final TextView hubMenuContent;

  public final TextView hubMenuIcon;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a lookup.
   */
  public final ConstraintLayout menuItem;

  private HubMenuItemDynamicBinding(ConstraintLayout rootView, View divider,
      TextView hubMenuContent, TextView hubMenuIcon,
      ConstraintLayout menuItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.hubMenuContent = hubMenuContent;
    this.hubMenuIcon = hubMenuIcon;
    this.menuItem = menuItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HubMenuItemDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HubMenuItemDynamicBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being attached. Attaching follows only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.hub_menu_item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HubMenuItemDynamicBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // Done after the three lookups, so a missing child is reported before any ClassCastException
      // from a root of another type.
      ConstraintLayout menuItem = (ConstraintLayout) rootView;

      return new HubMenuItemDynamicBinding((ConstraintLayout) rootView, divider, hubMenuContent,
          hubMenuIcon, menuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
