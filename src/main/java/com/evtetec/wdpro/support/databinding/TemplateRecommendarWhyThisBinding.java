/*
 * Holds typed references to the views of the template_recommendar_why_this layout, whose root is a
 * NestedScrollView around a card with an animation, a title, a quote section and a bullet section.
 * inflate builds the tree from the layout and passes its root to bind. bind resolves nine children
 * by id and throws a NullPointerException naming the first absent one. The root must be a
 * NestedScrollView, and that cast happens only after every lookup succeeds.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommendarWhyThisBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout bulletSection;

  /**
   * Here card_content is a CardView, while the same id in the passes sub-card layout is looked up
   * as a RelativeLayout; the expected type comes from the declared variable, so each holder
   * depends on its own layout's widget type.
   */
  public final CardView cardContent;

  public final ConstraintLayout container;

  public final LinearLayout extraSpace;

  public final LottieAnimationView imageView;

  /**
   * Typed as plain View, so any widget carrying pull_up_view satisfies the lookup.
   */
  public final View pullUpView;

  public final LinearLayout quoteSection;

  public final TextView quoteTitle;

  public final TextView title;

  private TemplateRecommendarWhyThisBinding(NestedScrollView rootView,
      LinearLayout bulletSection, CardView cardContent,
      ConstraintLayout container, LinearLayout extraSpace,
      LottieAnimationView imageView, View pullUpView,
      LinearLayout quoteSection, TextView quoteTitle, TextView title) {
    this.rootView = rootView;
    this.bulletSection = bulletSection;
    this.cardContent = cardContent;
    this.container = container;
    this.extraSpace = extraSpace;
    this.imageView = imageView;
    this.pullUpView = pullUpView;
    this.quoteSection = quoteSection;
    this.quoteTitle = quoteTitle;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static TemplateRecommendarWhyThisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommendarWhyThisBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; a given parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_recommendar_why_this, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommendarWhyThisBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which missing id is reported: with both quoteTitle and title absent,
    // the message names quoteTitle.
    missingId: {
      id = R.id.bullet_section;
      LinearLayout bulletSection = ViewBindings.findChildViewById(rootView, id);
      if (bulletSection == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      LinearLayout extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.image_view;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pull_up_view;
      View pullUpView = ViewBindings.findChildViewById(rootView, id);
      if (pullUpView == null) {
        break missingId;
      }

      id = R.id.quote_section;
      LinearLayout quoteSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteSection == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only now is the root cast, so a root of the wrong type throws ClassCastException after all
      // nine children were found.
      return new TemplateRecommendarWhyThisBinding((NestedScrollView) rootView, bulletSection,
          cardContent, container, extraSpace, imageView, pullUpView, quoteSection, quoteTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
