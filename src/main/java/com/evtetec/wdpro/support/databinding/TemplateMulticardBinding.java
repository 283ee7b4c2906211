/*
 * Gives typed access to the template_multicard layout, whose NestedScrollableHost root holds a
 * RecyclerView, a title, a subtitle and an ActionsView. inflate creates the layout and passes its
 * root to bind. bind looks up the four children in a fixed order and takes the wrapper from the
 * root itself. It throws NullPointerException naming the first child not found.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.evtetec.wdpro.support.widget.NestedScrollableHost;

public final class TemplateMulticardBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object that bind stores in tmpMulticardWrapper.
   */
  private final NestedScrollableHost rootView;

  public final RecyclerView tmpItemLst;

  /**
   * Not looked up by id; it is the root cast to NestedScrollableHost.
   */
  public final NestedScrollableHost tmpMulticardWrapper;

  public final TextView tmpTxvwSubtitle;

  public final TextView tmpTxvwTitle;

  public final ActionsView tmpshowcaseNVwActions;

  private TemplateMulticardBinding(NestedScrollableHost rootView,
      RecyclerView tmpItemLst, NestedScrollableHost tmpMulticardWrapper,
      TextView tmpTxvwSubtitle, TextView tmpTxvwTitle,
      ActionsView tmpshowcaseNVwActions) {
    this.rootView = rootView;
    this.tmpItemLst = tmpItemLst;
    this.tmpMulticardWrapper = tmpMulticardWrapper;
    this.tmpTxvwSubtitle = tmpTxvwSubtitle;
    this.tmpTxvwTitle = tmpTxvwTitle;
    this.tmpshowcaseNVwActions = tmpshowcaseNVwActions;
  }

  @Override
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  public static TemplateMulticardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateMulticardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the explicit addView, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.template_multicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateMulticardBinding bind(View rootView) {
    int id;
    missingId: {
      // Order is tmp_item_lst, tmp_txvw_subtitle, tmp_txvw_title, then tmpshowcase_n_vw_actions.
      // For example, if the list and subtitle are found but the title is not, the block exits with
      // id set to R.id.tmp_txvw_title, and the message names it.
      id = R.id.tmp_item_lst;
      RecyclerView tmpItemLst = ViewBindings.findChildViewById(rootView, id);
      if (tmpItemLst == null) {
        break missingId;
      }

      // The root cast comes after the list lookup and leaves id unchanged. A root of another type
      // throws ClassCastException here, not the missing-id error.
      NestedScrollableHost tmpMulticardWrapper = (NestedScrollableHost) rootView;

      id = R.id.tmp_txvw_subtitle;
      TextView tmpTxvwSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_title;
      TextView tmpTxvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwTitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_n_vw_actions;
      // The view must be an ActionsView to fit this typed field.
      ActionsView tmpshowcaseNVwActions = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseNVwActions == null) {
        break missingId;
      }

      return new TemplateMulticardBinding((NestedScrollableHost) rootView, tmpItemLst,
          tmpMulticardWrapper, tmpTxvwSubtitle, tmpTxvwTitle, tmpshowcaseNVwActions);
    }
    // Maps the id that failed back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
