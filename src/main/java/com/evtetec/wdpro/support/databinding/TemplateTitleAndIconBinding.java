/*
 * Binds the template_title_and_icon layout, exposing an ActionsView, a background ImageView, a
 * LottieAnimationView, a title TextView and the ConstraintLayout root. inflate reads the layout
 * and passes the root to bind. bind looks up the four children in declaration order and stops at
 * the first missing one, throwing with its resource name. A returned binding therefore has every
 * field non-null and refers to views still owned by the inflated tree.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

public final class TemplateTitleAndIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionsView tmpTitleAndIconActions;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under this id binds without error.
   */
  public final ImageView tmpTitleAndIconBackgroundContainer;

  public final LottieAnimationView tmpTitleAndIconImage;

  public final TextView tmpTitleAndIconTitle;

  private TemplateTitleAndIconBinding(ConstraintLayout rootView,
      ActionsView tmpTitleAndIconActions,
      ImageView tmpTitleAndIconBackgroundContainer,
      LottieAnimationView tmpTitleAndIconImage,
      TextView tmpTitleAndIconTitle) {
    this.rootView = rootView;
    this.tmpTitleAndIconActions = tmpTitleAndIconActions;
    this.tmpTitleAndIconBackgroundContainer = tmpTitleAndIconBackgroundContainer;
    this.tmpTitleAndIconImage = tmpTitleAndIconImage;
    this.tmpTitleAndIconTitle = tmpTitleAndIconTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateTitleAndIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateTitleAndIconBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent. A null parent
    // is allowed only while attachToParent is false, because addView is called on parent.
    View root = inflater.inflate(R.layout.template_title_and_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateTitleAndIconBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Lookups run actions, background, image, then title. For example, if only the title is
    // missing, the first three succeed and the throw names tmp_title_and_icon_title.
    missingId: {
      id = R.id.tmp_title_and_icon_actions;
      ActionsView tmpTitleAndIconActions = ViewBindings.findChildViewById(rootView, id);
      if (tmpTitleAndIconActions == null) {
        break missingId;
      }

      id = R.id.tmp_title_and_icon_background_container;
      ImageView tmpTitleAndIconBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmpTitleAndIconBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.tmp_title_and_icon_image;
      // An id that resolves to a view of a different class throws ClassCastException at this
      // assignment instead of taking the break.
      LottieAnimationView tmpTitleAndIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tmpTitleAndIconImage == null) {
        break missingId;
      }

      id = R.id.tmp_title_and_icon_title;
      TextView tmpTitleAndIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpTitleAndIconTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so it throws ClassCastException only when all four
      // children were found.
      return new TemplateTitleAndIconBinding((ConstraintLayout) rootView, tmpTitleAndIconActions,
          tmpTitleAndIconBackgroundContainer, tmpTitleAndIconImage, tmpTitleAndIconTitle);
    }
    // Resolves the last recorded id to its full resource name for the error message. An id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
