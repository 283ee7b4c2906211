/*
 * Binds the template_showcase_large_variant1 layout to typed view references. inflate creates the
 * layout and calls bind. bind looks up four children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. The container field is the root itself, so it
 * needs no lookup.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;
import com.evtetec.wdpro.support.views.TopCenteredImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class TemplateShowcaseLargeVariant1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionsView tmpBannerActions;

  public final TopCenteredImageView tmpBannerBackground;

  public final ConstraintLayout tmpBannerContainer;

  public final TextView tmpBannerDescription;

  /**
   * Typed as ImageView, so TextView methods are not available through this field.
   */
  public final ImageView tmpBannerTitle;

  public static TemplateShowcaseLargeVariant1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can supply layout params while
   * the inflated root is returned. addView attaches it afterwards, which requires a non-null
   * parent when attachToParent is true.
   */
  public static TemplateShowcaseLargeVariant1Binding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_showcase_large_variant1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateShowcaseLargeVariant1Binding bind(View rootView) {
    // Keeps the ID being searched; after a break it identifies the missing view for the exception
    // message.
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

      // The root doubles as the container, so there is no lookup or null check. This throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tmpBannerContainer = (ConstraintLayout) rootView;

      id = R.id.tmp_banner_description;
      TextView tmpBannerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerDescription == null) {
        break missingId;
      }

      id = R.id.tmp_banner_title;
      // A view under this ID that is not an ImageView fails the cast with ClassCastException
      // rather than the missing-view exception.
      ImageView tmpBannerTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBannerTitle == null) {
        break missingId;
      }

      return new TemplateShowcaseLargeVariant1Binding((ConstraintLayout) rootView,
          tmpBannerActions, tmpBannerBackground, tmpBannerContainer, tmpBannerDescription,
          tmpBannerTitle);
    }
    // Reached only by a break; getResourceName expands the absent ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TemplateShowcaseLargeVariant1Binding(ConstraintLayout rootView,
      ActionsView tmpBannerActions, TopCenteredImageView tmpBannerBackground,
      ConstraintLayout tmpBannerContainer, TextView tmpBannerDescription,
      ImageView tmpBannerTitle) {
    this.rootView = rootView;
    this.tmpBannerActions = tmpBannerActions;
    this.tmpBannerBackground = tmpBannerBackground;
    this.tmpBannerContainer = tmpBannerContainer;
    this.tmpBannerDescription = tmpBannerDescription;
    this.tmpBannerTitle = tmpBannerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
