/*
 * Gives typed access to the template_recommendar_footer layout: a divider, a RecommenderActionView
 * call-to-action, and the ConstraintLayout and LinearLayout that hold them. The root is not one of
 * the exposed fields; footerSection is looked up as a child, so the root must contain it. inflate
 * builds the tree and forwards its root to bind, which checks all four ids in order and fails with
 * the first missing one's resource name.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.RecommenderActionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommendarFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget carrying the divider id satisfies the lookup.
   */
  public final View divider;

  public final RecommenderActionView footerCta;

  /**
   * A descendant of the root, not the root itself, so bind can report it as missing.
   */
  public final ConstraintLayout footerSection;

  public final LinearLayout linFooterCta;

  private TemplateRecommendarFooterBinding(ConstraintLayout rootView, View divider,
      RecommenderActionView footerCta, ConstraintLayout footerSection,
      LinearLayout linFooterCta) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerCta = footerCta;
    this.footerSection = footerSection;
    this.linFooterCta = linFooterCta;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateRecommendarFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommendarFooterBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; a given parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_recommendar_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommendarFooterBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run divider, footer_cta, footer_section, lin_footer_cta; the earliest absent one is
    // the id named in the exception.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_cta;
      RecommenderActionView footerCta = ViewBindings.findChildViewById(rootView, id);
      if (footerCta == null) {
        break missingId;
      }

      id = R.id.footer_section;
      ConstraintLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.lin_footer_cta;
      LinearLayout linFooterCta = ViewBindings.findChildViewById(rootView, id);
      if (linFooterCta == null) {
        break missingId;
      }

      // The root is cast only once all four children are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-id error.
      return new TemplateRecommendarFooterBinding((ConstraintLayout) rootView, divider, footerCta,
          footerSection, linFooterCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
