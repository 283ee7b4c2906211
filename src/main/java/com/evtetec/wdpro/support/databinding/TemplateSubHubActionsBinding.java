/*
 * Binds the template_sub_hub_actions layout, exposing its two PillButton children and its
 * ConstraintLayout root as fields. inflate reads the layout and passes its root to bind. bind
 * checks the primary before the secondary and throws naming the first missing id, so a returned
 * binding has every field set.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.PillButton;

public final class TemplateSubHubActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Both buttons are PillButton here while the ids match TemplateSubActionsBinding, so the view
   * classes, not the ids, tell the two layouts apart at bind time.
   */
  public final PillButton tmpsubactsPrimary;

  public final ConstraintLayout tmpsubactsRoot;

  public final PillButton tmpsubactsSecondary;

  private TemplateSubHubActionsBinding(ConstraintLayout rootView,
      PillButton tmpsubactsPrimary, ConstraintLayout tmpsubactsRoot,
      PillButton tmpsubactsSecondary) {
    this.rootView = rootView;
    this.tmpsubactsPrimary = tmpsubactsPrimary;
    this.tmpsubactsRoot = tmpsubactsRoot;
    this.tmpsubactsSecondary = tmpsubactsSecondary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateSubHubActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateSubHubActionsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.template_sub_hub_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateSubHubActionsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break from any null check lands on the throw after this block, with id naming the child
    // that was not found.
    missingId: {
      id = R.id.tmpsubacts_primary;
      PillButton tmpsubactsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsPrimary == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout tmpsubactsRoot = (ConstraintLayout) rootView;

      id = R.id.tmpsubacts_secondary;
      PillButton tmpsubactsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsSecondary == null) {
        break missingId;
      }

      return new TemplateSubHubActionsBinding((ConstraintLayout) rootView, tmpsubactsPrimary,
          tmpsubactsRoot, tmpsubactsSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
