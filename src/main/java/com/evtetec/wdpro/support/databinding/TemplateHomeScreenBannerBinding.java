/*
 * Binds the template_home_screen_banner layout, a ConstraintLayout root holding four Guidelines,
 * an ActionsView, a TopCenteredImageView background, three TextViews and an icon, to typed fields.
 * inflate builds the tree and passes it to bind, or bind wraps an existing root. bind checks ten
 * ids in a fixed order, taking the root by cast partway through, and throws with the resource name
 * of the first id it cannot find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.evtetec.wdpro.support.views.TopCenteredImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateHomeScreenBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are ConstraintLayout helpers, yet each one is a required lookup in bind.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ActionsView tmpBannerActions;

  /**
   * Custom image view type; the lookup cast needs exactly this class, or a subclass, under the id.
   */
  public final TopCenteredImageView tmpBannerBackground;

  /**
   * Same object as rootView, assigned by cast in bind rather than by id.
   */
  public final ConstraintLayout tmpBannerContainer;

  public final TextView tmpBannerSubtitle;

  public final TextView tmpBannerTime;

  public final TextView tmpBannerTitle;

  public final ImageView tmpHomeScreenIcon;

  /**
   * Private, so every instance comes from bind with all ten looked-up views non-null.
   */
  private TemplateHomeScreenBannerBinding(ConstraintLayout rootView,
      Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      ActionsView tmpBannerActions,
      TopCenteredImageView tmpBannerBackground,
      ConstraintLayout tmpBannerContainer, TextView tmpBannerSubtitle,
      TextView tmpBannerTime, TextView tmpBannerTitle,
      ImageView tmpHomeScreenIcon) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.tmpBannerActions = tmpBannerActions;
    this.tmpBannerBackground = tmpBannerBackground;
    this.tmpBannerContainer = tmpBannerContainer;
    this.tmpBannerSubtitle = tmpBannerSubtitle;
    this.tmpBannerTime = tmpBannerTime;
    this.tmpBannerTitle = tmpBannerTitle;
    this.tmpHomeScreenIcon = tmpHomeScreenIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateHomeScreenBannerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static TemplateHomeScreenBannerBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; addView below attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_home_screen_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHomeScreenBannerBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The guidelines are checked first, so a layout missing one of them reports the guideline
      // even if text views are missing too.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.tmp_banner_actions;
      ActionsView tmpBannerActions = (ActionsView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerActions == null) {
        break missingId;
      }

      id = R.id.tmp_banner_background;
      TopCenteredImageView tmpBannerBackground = (TopCenteredImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerBackground == null) {
        break missingId;
      }

      // Placed after six lookups, so a root of the wrong type throws ClassCastException only once
      // those six children were found.
      ConstraintLayout tmpBannerContainer = (ConstraintLayout) rootView;

      id = R.id.tmp_banner_subtitle;
      TextView tmpBannerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tmp_banner_time;
      TextView tmpBannerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerTime == null) {
        break missingId;
      }

      id = R.id.tmp_banner_title;
      TextView tmpBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerTitle == null) {
        break missingId;
      }

      id = R.id.tmp_home_screen_icon;
      // Last lookup; reaching the return means every required child was found.
      ImageView tmpHomeScreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpHomeScreenIcon == null) {
        break missingId;
      }

      return new TemplateHomeScreenBannerBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, tmpBannerActions, tmpBannerBackground,
          tmpBannerContainer, tmpBannerSubtitle, tmpBannerTime, tmpBannerTitle, tmpHomeScreenIcon);
    }
    // Example: with everything found up to tmp_banner_time but no tmp_banner_title, id is
    // R.id.tmp_banner_title and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
