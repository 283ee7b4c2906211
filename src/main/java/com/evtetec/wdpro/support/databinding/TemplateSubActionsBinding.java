/*
 * Holds direct references to the children of the template_sub_actions layout: a primary
 * HyperionButton, a secondary TextView and the ConstraintLayout root. inflate reads the layout and
 * hands the root to bind. bind looks up the primary and then the secondary, throws with the
 * resource name of the first one missing, and otherwise returns the assembled binding.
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
import com.evtetec.wdpro.support.views.HyperionButton;

public final class TemplateSubActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * TemplateSubHubActionsBinding uses the same tmpsubacts_primary id but types it PillButton.
   * Binding a tree from that layout here therefore fails with ClassCastException rather than with
   * the missing-view message.
   */
  public final HyperionButton tmpsubactsPrimary;

  public final ConstraintLayout tmpsubactsRoot;

  public final TextView tmpsubactsSecondary;

  private TemplateSubActionsBinding(ConstraintLayout rootView,
      HyperionButton tmpsubactsPrimary, ConstraintLayout tmpsubactsRoot,
      TextView tmpsubactsSecondary) {
    this.rootView = rootView;
    this.tmpsubactsPrimary = tmpsubactsPrimary;
    this.tmpsubactsRoot = tmpsubactsRoot;
    this.tmpsubactsSecondary = tmpsubactsSecondary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateSubActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateSubActionsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done separately so that the value
    // handed to bind is the new root. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.template_sub_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateSubActionsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tmpsubacts_primary;
      HyperionButton tmpsubactsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsPrimary == null) {
        break missingId;
      }

      // Same object as rootView, taken without a lookup. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout tmpsubactsRoot = (ConstraintLayout) rootView;

      id = R.id.tmpsubacts_secondary;
      TextView tmpsubactsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsSecondary == null) {
        break missingId;
      }

      return new TemplateSubActionsBinding((ConstraintLayout) rootView, tmpsubactsPrimary,
          tmpsubactsRoot, tmpsubactsSecondary);
    }
    // id still holds the last id tried, so the message names the first absent child, either
    // tmpsubacts_primary or tmpsubacts_secondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
