/*
 * Binds the template_countdown_showcase layout, a ConstraintLayout root with images, a countdown
 * clock, title texts, two call-to-action containers and two accessibility container views, to
 * typed fields. inflate builds the tree from the layout and hands it to bind; bind can also wrap
 * an existing root. bind runs fourteen id lookups in a fixed order, each setting id before
 * searching, and on the first null it leaves the block and throws with that id's resource name.
 * The root itself is taken by cast, so only the children can be reported missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.CountdownClockView;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateCountdownShowcaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView afterImage;

  /**
   * Barrier is a ConstraintLayout helper that positions other views, yet bind still requires it
   * like any other child.
   */
  public final Barrier barrierAction;

  public final ImageView beforeImage;

  public final ImageView blueSkyBg;

  public final ConstraintLayout containerActionViews;

  /**
   * Same object as rootView, assigned by cast in bind instead of by id lookup.
   */
  public final ConstraintLayout containerParent;

  public final FrameLayout containerPrimaryCta;

  public final FrameLayout containerSecondaryCta;

  /**
   * Custom view type; the lookup cast fails with ClassCastException if the layout puts another
   * class under this id.
   */
  public final CountdownClockView countdownClockView;

  public final HyperionButton primaryCtaButton;

  public final TextView secondaryCtaButton;

  public final TextView tmpTxvwSubtitle;

  public final TextView tmpTxvwTitle;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast.
   */
  public final View viewContainerAccessibilityCountdown;

  public final View viewContainerAccessibilityText;

  /**
   * Private, so instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private TemplateCountdownShowcaseBinding(ConstraintLayout rootView,
      ImageView afterImage, Barrier barrierAction, ImageView beforeImage,
      ImageView blueSkyBg, ConstraintLayout containerActionViews,
      ConstraintLayout containerParent, FrameLayout containerPrimaryCta,
      FrameLayout containerSecondaryCta, CountdownClockView countdownClockView,
      HyperionButton primaryCtaButton, TextView secondaryCtaButton,
      TextView tmpTxvwSubtitle, TextView tmpTxvwTitle,
      View viewContainerAccessibilityCountdown,
      View viewContainerAccessibilityText) {
    this.rootView = rootView;
    this.afterImage = afterImage;
    this.barrierAction = barrierAction;
    this.beforeImage = beforeImage;
    this.blueSkyBg = blueSkyBg;
    this.containerActionViews = containerActionViews;
    this.containerParent = containerParent;
    this.containerPrimaryCta = containerPrimaryCta;
    this.containerSecondaryCta = containerSecondaryCta;
    this.countdownClockView = countdownClockView;
    this.primaryCtaButton = primaryCtaButton;
    this.secondaryCtaButton = secondaryCtaButton;
    this.tmpTxvwSubtitle = tmpTxvwSubtitle;
    this.tmpTxvwTitle = tmpTxvwTitle;
    this.viewContainerAccessibilityCountdown = viewContainerAccessibilityCountdown;
    this.viewContainerAccessibilityText = viewContainerAccessibilityText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateCountdownShowcaseBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static TemplateCountdownShowcaseBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached even when attaching is requested; addView below does the attach, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_countdown_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateCountdownShowcaseBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each step assigns id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.after_image;
      // The cast only checks type: a view found under this id but of another class throws
      // ClassCastException, not the missing-view error.
      ImageView afterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (afterImage == null) {
        break missingId;
      }

      id = R.id.barrierAction;
      Barrier barrierAction = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierAction == null) {
        break missingId;
      }

      id = R.id.before_image;
      ImageView beforeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beforeImage == null) {
        break missingId;
      }

      id = R.id.blue_sky_bg;
      ImageView blueSkyBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blueSkyBg == null) {
        break missingId;
      }

      id = R.id.container_action_views;
      ConstraintLayout containerActionViews = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerActionViews == null) {
        break missingId;
      }

      // Sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first five children were found.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.container_primary_cta;
      FrameLayout containerPrimaryCta = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPrimaryCta == null) {
        break missingId;
      }

      id = R.id.container_secondary_cta;
      FrameLayout containerSecondaryCta = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSecondaryCta == null) {
        break missingId;
      }

      id = R.id.countdown_clock_view;
      CountdownClockView countdownClockView = (CountdownClockView) ViewBindings.findChildViewById(rootView, id);
      if (countdownClockView == null) {
        break missingId;
      }

      id = R.id.primary_cta_button;
      HyperionButton primaryCtaButton = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = R.id.secondary_cta_button;
      TextView secondaryCtaButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_subtitle;
      TextView tmpTxvwSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_title;
      TextView tmpTxvwTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwTitle == null) {
        break missingId;
      }

      id = R.id.view_container_accessibility_countdown;
      // No cast is needed here since the field is a plain View.
      View viewContainerAccessibilityCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerAccessibilityCountdown == null) {
        break missingId;
      }

      id = R.id.view_container_accessibility_text;
      View viewContainerAccessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerAccessibilityText == null) {
        break missingId;
      }

      return new TemplateCountdownShowcaseBinding((ConstraintLayout) rootView, afterImage,
          barrierAction, beforeImage, blueSkyBg, containerActionViews, containerParent,
          containerPrimaryCta, containerSecondaryCta, countdownClockView, primaryCtaButton,
          secondaryCtaButton, tmpTxvwSubtitle, tmpTxvwTitle, viewContainerAccessibilityCountdown,
          viewContainerAccessibilityText);
    }
    // Example: if every view through countdown_clock_view is found but primary_cta_button is not,
    // id is R.id.primary_cta_button here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
