/*
 * Gives callers typed references to the named child views of the template_hub_description layout,
 * so they need not look each one up by ID. Either inflate overload loads the layout and hands the
 * new root to bind. bind can also take a view inflated elsewhere; it resolves the eight children
 * in a fixed order and builds the binding through the private constructor. If any child is absent,
 * bind throws instead of returning a partial binding, so every public field of a returned instance
 * is non-null.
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

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, so inflate and bind are the only ways to obtain one.
 */
public final class TemplateHubDescriptionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.content_wrapper, so here it is a separate child; the two facility
   * bindings instead reuse the root itself for their contentWrapper.
   */
  public final ConstraintLayout contentWrapper;

  public final ConstraintLayout ctasWrapper;

  public final TextView hubMainCopyTextView;

  public final TextView hubMainCopyTitleView;

  /**
   * The declared type matters: if the view with ID primary_cta is some other class, the assignment
   * in bind throws ClassCastException rather than the missing-view NullPointerException.
   */
  public final HyperionButton primaryCta;

  public final ConstraintLayout secondaryCta;

  public final TextView secondaryCtaIcon;

  public final TextView secondaryCtaText;

  /**
   * Only stores its arguments; it is private so that every instance comes from bind, which has
   * already rejected null children.
   */
  private TemplateHubDescriptionBinding(ConstraintLayout rootView,
      ConstraintLayout contentWrapper, ConstraintLayout ctasWrapper,
      TextView hubMainCopyTextView, TextView hubMainCopyTitleView,
      HyperionButton primaryCta, ConstraintLayout secondaryCta,
      TextView secondaryCtaIcon, TextView secondaryCtaText) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.ctasWrapper = ctasWrapper;
    this.hubMainCopyTextView = hubMainCopyTextView;
    this.hubMainCopyTitleView = hubMainCopyTitleView;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.secondaryCtaIcon = secondaryCtaIcon;
    this.secondaryCtaText = secondaryCtaText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  public static TemplateHubDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params for the
   * root. Attaching happens separately through addView, which means attachToParent true with a
   * null parent throws NullPointerException.
   */
  public static TemplateHubDescriptionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_hub_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Stops at the first child that is missing, in the order below. For example, if both primary_cta
   * and secondary_cta are absent, the message names primary_cta because it is checked first.
   */
  public static TemplateHubDescriptionBinding bind(View rootView) {
    // Assigned only on a failure branch; it carries the failing ID out of the labeled block to the
    // shared error code.
    int id;
    // Each failed lookup leaves this block with one break to the error code after it, while the
    // success path returns from inside and never reaches that code.
    missingId: {
      // missing required view with ID: R.id.content_wrapper
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, R.id.content_wrapper);
      if (contentWrapper == null) {
        id = R.id.content_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.ctas_wrapper
      ConstraintLayout ctasWrapper = ViewBindings.findChildViewById(rootView, R.id.ctas_wrapper);
      if (ctasWrapper == null) {
        id = R.id.ctas_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.hub_main_copy_text_view
      TextView hubMainCopyTextView = ViewBindings.findChildViewById(rootView, R.id.hub_main_copy_text_view);
      if (hubMainCopyTextView == null) {
        id = R.id.hub_main_copy_text_view;
        break missingId;
      }

      // missing required view with ID: R.id.hub_main_copy_title_view
      TextView hubMainCopyTitleView = ViewBindings.findChildViewById(rootView, R.id.hub_main_copy_title_view);
      if (hubMainCopyTitleView == null) {
        id = R.id.hub_main_copy_title_view;
        break missingId;
      }

      // missing required view with ID: R.id.primary_cta
      HyperionButton primaryCta = ViewBindings.findChildViewById(rootView, R.id.primary_cta);
      if (primaryCta == null) {
        id = R.id.primary_cta;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta
      ConstraintLayout secondaryCta = ViewBindings.findChildViewById(rootView, R.id.secondary_cta);
      if (secondaryCta == null) {
        id = R.id.secondary_cta;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta_icon
      TextView secondaryCtaIcon = ViewBindings.findChildViewById(rootView, R.id.secondary_cta_icon);
      if (secondaryCtaIcon == null) {
        id = R.id.secondary_cta_icon;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta_text
      TextView secondaryCtaText = ViewBindings.findChildViewById(rootView, R.id.secondary_cta_text);
      if (secondaryCtaText == null) {
        id = R.id.secondary_cta_text;
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new TemplateHubDescriptionBinding((ConstraintLayout) rootView, contentWrapper,
          ctasWrapper, hubMainCopyTextView, hubMainCopyTitleView, primaryCta, secondaryCta,
          secondaryCtaIcon, secondaryCtaText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
