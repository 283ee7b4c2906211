/*
 * Binds the template_showcase_banner layout to typed view references. inflate inflates the layout,
 * optionally attaches it, and hands the root to bind. bind looks up four child views by ID in
 * order and stops at the first that is absent, throwing a NullPointerException that names its
 * resource. The container reference is the root itself, so an instance holds the root twice: once
 * privately for getRoot and once as a public field.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.evtetec.wdpro.support.views.TopCenteredImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class TemplateShowcaseBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionsView tmpBannerActions;

  public final TopCenteredImageView tmpBannerBackground;

  public final ConstraintLayout tmpBannerContainer;

  public final TextView tmpBannerSubtitle;

  public final TextView tmpBannerTitle;

  public static TemplateShowcaseBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateShowcaseBannerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it while
    // returning the new root. addView then attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.template_showcase_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateShowcaseBannerBinding bind(View rootView) {
    // Carries the last ID tried, so after a break it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.tmp_banner_actions;
      ActionsView tmpBannerActions = (ActionsView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerActions == null) {
        break missingId;
      }

      id = R.id.tmp_banner_background;
      TopCenteredImageView tmpBannerBackground =
          (TopCenteredImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerBackground == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast instead of looked up and can never be
      // missing. If the root is not a ConstraintLayout, this throws ClassCastException.
      ConstraintLayout tmpBannerContainer = (ConstraintLayout) rootView;

      id = R.id.tmp_banner_subtitle;
      TextView tmpBannerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tmp_banner_title;
      TextView tmpBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerTitle == null) {
        break missingId;
      }

      return new TemplateShowcaseBannerBinding((ConstraintLayout) rootView, tmpBannerActions,
          tmpBannerBackground, tmpBannerContainer, tmpBannerSubtitle, tmpBannerTitle);
    }
    // Only reached through a break; getResourceName gives the full resource name of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TemplateShowcaseBannerBinding(ConstraintLayout rootView,
      ActionsView tmpBannerActions, TopCenteredImageView tmpBannerBackground,
      ConstraintLayout tmpBannerContainer, TextView tmpBannerSubtitle,
      TextView tmpBannerTitle) {
    this.rootView = rootView;
    this.tmpBannerActions = tmpBannerActions;
    this.tmpBannerBackground = tmpBannerBackground;
    this.tmpBannerContainer = tmpBannerContainer;
    this.tmpBannerSubtitle = tmpBannerSubtitle;
    this.tmpBannerTitle = tmpBannerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
