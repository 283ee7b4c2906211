/*
 * Binds the template_todays_info layout: a TabLayout, an ActionsView, a top guide view, five
 * TextViews for header, primary and secondary titles and hours, and the ConstraintLayout root,
 * which is exposed twice. inflate reads the layout and passes the root to bind. bind resolves each
 * child in a fixed order and throws naming the first missing id. A returned binding thus has every
 * field non-null.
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
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.google.android.material.tabs.TabLayout;

public final class TemplateTodaysInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout tabs;

  public final ActionsView tmptinfoActions;

  /**
   * Same object as rootView. bind casts the root for this field instead of looking it up, so
   * getRoot() returns this view as well.
   */
  public final ConstraintLayout tmptinfoRoot;

  /**
   * Declared as a plain View, so any view class under tmptinfo_topguide satisfies the lookup and
   * only its absence can fail bind.
   */
  public final View tmptinfoTopguide;

  public final TextView tmptinfoTxvwHeaderTitle;

  public final TextView tmptinfoTxvwPrimaryHours;

  public final TextView tmptinfoTxvwPrimaryTitle;

  public final TextView tmptinfoTxvwSecondaryHours;

  public final TextView tmptinfoTxvwSecondaryTitle;

  private TemplateTodaysInfoBinding(ConstraintLayout rootView, TabLayout tabs,
      ActionsView tmptinfoActions, ConstraintLayout tmptinfoRoot,
      View tmptinfoTopguide, TextView tmptinfoTxvwHeaderTitle,
      TextView tmptinfoTxvwPrimaryHours, TextView tmptinfoTxvwPrimaryTitle,
      TextView tmptinfoTxvwSecondaryHours, TextView tmptinfoTxvwSecondaryTitle) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tmptinfoActions = tmptinfoActions;
    this.tmptinfoRoot = tmptinfoRoot;
    this.tmptinfoTopguide = tmptinfoTopguide;
    this.tmptinfoTxvwHeaderTitle = tmptinfoTxvwHeaderTitle;
    this.tmptinfoTxvwPrimaryHours = tmptinfoTxvwPrimaryHours;
    this.tmptinfoTxvwPrimaryTitle = tmptinfoTxvwPrimaryTitle;
    this.tmptinfoTxvwSecondaryHours = tmptinfoTxvwSecondaryHours;
    this.tmptinfoTxvwSecondaryTitle = tmptinfoTxvwSecondaryTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateTodaysInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateTodaysInfoBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that inflate returns the new root rather than
    // parent. It is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_todays_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateTodaysInfoBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Eight child lookups run in field order and the first null breaks out. For example, with
    // tabs, actions, topguide and header title present but the primary hours view absent, the
    // throw names tmptinfo_txvw_primary_hours.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tmptinfo_actions;
      ActionsView tmptinfoActions = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoActions == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // only when tabs and tmptinfo_actions were already found.
      ConstraintLayout tmptinfoRoot = (ConstraintLayout) rootView;

      id = R.id.tmptinfo_topguide;
      View tmptinfoTopguide = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTopguide == null) {
        break missingId;
      }

      id = R.id.tmptinfo_txvw_header_title;
      TextView tmptinfoTxvwHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTxvwHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tmptinfo_txvw_primary_hours;
      TextView tmptinfoTxvwPrimaryHours = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTxvwPrimaryHours == null) {
        break missingId;
      }

      id = R.id.tmptinfo_txvw_primary_title;
      TextView tmptinfoTxvwPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTxvwPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.tmptinfo_txvw_secondary_hours;
      TextView tmptinfoTxvwSecondaryHours = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTxvwSecondaryHours == null) {
        break missingId;
      }

      id = R.id.tmptinfo_txvw_secondary_title;
      TextView tmptinfoTxvwSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmptinfoTxvwSecondaryTitle == null) {
        break missingId;
      }

      return new TemplateTodaysInfoBinding((ConstraintLayout) rootView, tabs, tmptinfoActions,
          tmptinfoRoot, tmptinfoTopguide, tmptinfoTxvwHeaderTitle, tmptinfoTxvwPrimaryHours,
          tmptinfoTxvwPrimaryTitle, tmptinfoTxvwSecondaryHours, tmptinfoTxvwSecondaryTitle);
    }
    // id holds whichever lookup broke out. getResourceName expands it to its package:type/name
    // form, or throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
