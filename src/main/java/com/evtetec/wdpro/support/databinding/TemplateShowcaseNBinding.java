/*
 * Binds the template_showcase_n layout to typed references for a RecyclerView, a
 * CheckpointProgressView, a title TextView and an ActionsView. inflate produces the layout root
 * and hands it to bind. bind checks the four IDs in order and builds the instance only when all
 * are present. The first absent ID is reported by name in a NullPointerException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.evtetec.wdpro.support.dashboard.CheckpointProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class TemplateShowcaseNBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView tmpshowcaseNItems;

  public final CheckpointProgressView tmpshowcaseNProgress;

  public final TextView tmpshowcaseNTxvwTitle;

  public final ActionsView tmpshowcaseNVwActions;

  public static TemplateShowcaseNBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so it can provide layout params
   * while the new root is returned. addView attaches it afterwards, so a true attachToParent needs
   * a non-null parent.
   */
  public static TemplateShowcaseNBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_showcase_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateShowcaseNBinding bind(View rootView) {
    // Its last value before a break is the missing ID. If progress and actions were both absent,
    // only progress would be reported.
    int id;
    missingId: {
      id = R.id.tmpshowcase_n_items;
      // A view under this ID of another type fails the cast with ClassCastException instead of
      // reaching the null check.
      RecyclerView tmpshowcaseNItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseNItems == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_n_progress;
      CheckpointProgressView tmpshowcaseNProgress =
          (CheckpointProgressView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseNProgress == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_n_txvw_title;
      TextView tmpshowcaseNTxvwTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseNTxvwTitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_n_vw_actions;
      ActionsView tmpshowcaseNVwActions = (ActionsView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseNVwActions == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new TemplateShowcaseNBinding((ConstraintLayout) rootView, tmpshowcaseNItems,
          tmpshowcaseNProgress, tmpshowcaseNTxvwTitle, tmpshowcaseNVwActions);
    }
    // Reached only by a break; getResourceName gives the full resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private TemplateShowcaseNBinding(ConstraintLayout rootView,
      RecyclerView tmpshowcaseNItems,
      CheckpointProgressView tmpshowcaseNProgress,
      TextView tmpshowcaseNTxvwTitle, ActionsView tmpshowcaseNVwActions) {
    this.rootView = rootView;
    this.tmpshowcaseNItems = tmpshowcaseNItems;
    this.tmpshowcaseNProgress = tmpshowcaseNProgress;
    this.tmpshowcaseNTxvwTitle = tmpshowcaseNTxvwTitle;
    this.tmpshowcaseNVwActions = tmpshowcaseNVwActions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
