/*
 * Holds typed references into the template_recommendar_actions layout: a HyperionButton primary
 * action and a TextView secondary one under a ConstraintLayout root. inflate creates the tree from
 * the layout and passes its root to bind, which resolves the two children by id and raises a
 * NullPointerException naming the first absent one.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommendarActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton tmpsubactsPrimary;

  /**
   * Same object as the root; bind casts it rather than looking it up.
   */
  public final ConstraintLayout tmpsubactsRoot;

  public final TextView tmpsubactsSecondary;

  private TemplateRecommendarActionsBinding(ConstraintLayout rootView,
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

  public static TemplateRecommendarActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommendarActionsBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, is returned; the parent,
    // when given, only supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.template_recommendar_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommendarActionsBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tmpsubacts_primary;
      HyperionButton tmpsubactsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsPrimary == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the primary button was found.
      ConstraintLayout tmpsubactsRoot = (ConstraintLayout) rootView;

      id = R.id.tmpsubacts_secondary;
      TextView tmpsubactsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubactsSecondary == null) {
        break missingId;
      }

      return new TemplateRecommendarActionsBinding((ConstraintLayout) rootView, tmpsubactsPrimary,
          tmpsubactsRoot, tmpsubactsSecondary);
    }
    // id still holds the failed lookup, for example tmpsubacts_secondary when only the secondary
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
