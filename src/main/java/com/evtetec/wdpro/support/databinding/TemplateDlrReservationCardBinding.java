/*
 * Binds the template_dlr_reservation_card layout, a ConstraintLayout root holding a ViewStub, a
 * Lottie animation view, three TextViews and an ActionsView, to typed fields. inflate builds the
 * tree and calls bind, or bind wraps an existing root. bind casts the root first, then checks six
 * ids in a fixed order and throws naming the first one missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateDlrReservationCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, assigned by cast rather than found by id.
   */
  public final ConstraintLayout tmpshowcaseRoot;

  /**
   * A ViewStub is replaced in the hierarchy once ViewStub.inflate runs, after which this field
   * still refers to the detached stub; the inflated view has to be reached through what inflate
   * returns.
   */
  public final ViewStub tmpshowcaseSmallExtraWidget;

  /**
   * The cast in bind requires a LottieAnimationView under this id; any other class throws
   * ClassCastException.
   */
  public final LottieAnimationView tmpshowcaseSmallImgvwRight;

  public final TextView tmpshowcaseSmallTxvwMinitext;

  public final TextView tmpshowcaseSmallTxvwSubtitle;

  public final TextView tmpshowcaseSmallTxvwTitle;

  public final ActionsView tmpshowcaseSmallVwActions;

  /**
   * Private, so every instance comes from bind with each looked-up view non-null.
   */
  private TemplateDlrReservationCardBinding(ConstraintLayout rootView,
      ConstraintLayout tmpshowcaseRoot,
      ViewStub tmpshowcaseSmallExtraWidget,
      LottieAnimationView tmpshowcaseSmallImgvwRight,
      TextView tmpshowcaseSmallTxvwMinitext,
      TextView tmpshowcaseSmallTxvwSubtitle,
      TextView tmpshowcaseSmallTxvwTitle, ActionsView tmpshowcaseSmallVwActions) {
    this.rootView = rootView;
    this.tmpshowcaseRoot = tmpshowcaseRoot;
    this.tmpshowcaseSmallExtraWidget = tmpshowcaseSmallExtraWidget;
    this.tmpshowcaseSmallImgvwRight = tmpshowcaseSmallImgvwRight;
    this.tmpshowcaseSmallTxvwMinitext = tmpshowcaseSmallTxvwMinitext;
    this.tmpshowcaseSmallTxvwSubtitle = tmpshowcaseSmallTxvwSubtitle;
    this.tmpshowcaseSmallTxvwTitle = tmpshowcaseSmallTxvwTitle;
    this.tmpshowcaseSmallVwActions = tmpshowcaseSmallVwActions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateDlrReservationCardBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  public static TemplateDlrReservationCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_dlr_reservation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateDlrReservationCardBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // id is checked.
      ConstraintLayout tmpshowcaseRoot = (ConstraintLayout) rootView;

      id = R.id.tmpshowcase_small_extra_widget;
      // Once the stub has been inflated it is no longer in the tree, so binding that root breaks
      // out here unless the inflated view kept this same id.
      ViewStub tmpshowcaseSmallExtraWidget = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallExtraWidget == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_imgvw_right;
      // The Lottie view is a child found by id, unlike the root alias above.
      LottieAnimationView tmpshowcaseSmallImgvwRight = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallImgvwRight == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_minitext;
      TextView tmpshowcaseSmallTxvwMinitext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwMinitext == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_subtitle;
      TextView tmpshowcaseSmallTxvwSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_title;
      TextView tmpshowcaseSmallTxvwTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwTitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_vw_actions;
      ActionsView tmpshowcaseSmallVwActions = (ActionsView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallVwActions == null) {
        break missingId;
      }

      return new TemplateDlrReservationCardBinding((ConstraintLayout) rootView, tmpshowcaseRoot,
          tmpshowcaseSmallExtraWidget, tmpshowcaseSmallImgvwRight, tmpshowcaseSmallTxvwMinitext,
          tmpshowcaseSmallTxvwSubtitle, tmpshowcaseSmallTxvwTitle, tmpshowcaseSmallVwActions);
    }
    // Example: if the stub and the Lottie view are found but tmpshowcase_small_txvw_minitext is
    // not, id holds that id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
