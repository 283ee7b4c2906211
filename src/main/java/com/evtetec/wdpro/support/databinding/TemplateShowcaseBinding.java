/*
 * Binds the template_showcase layout to typed references for fourteen looked-up children plus the
 * content wrapper, which is the root itself. inflate inflates that layout, optionally attaches it
 * to a parent and passes the root to bind. bind checks each ID in a fixed order and leaves the
 * labelled block at the first absent view, so the shared id variable still names it. It then
 * throws a NullPointerException carrying that resource name. Only when every view is present does
 * the private constructor run, so no public field is ever null.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class TemplateShowcaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierAction;

  public final TextView tmpTxvwBadgeNumber;

  public final TextView tmpTxvwBadgeText;

  public final LinearLayout tmpTxvwBadgeView;

  public final TextView tmpTxvwMinitext;

  public final TextView tmpTxvwSubtitle;

  public final TextView tmpTxvwTitle;

  /**
   * Refers to the same object as rootView, not a separate child view.
   */
  public final ConstraintLayout tmpshowcaseContentWrapper;

  public final LottieAnimationView tmpshowcaseImgvwLeft;

  public final ImageView tmpshowcaseImgvwPlayButton;

  public final LottieAnimationView tmpshowcaseImgvwRight;

  public final LottieAnimationView tmpshowcaseImgvwTop;

  public final TextView tmpshowcaseImgvwTopPlaceholder;

  public final ConstraintLayout tmpshowcaseImgvwTopWrapper;

  public final ActionsView tmpshowcaseVwActions;

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  public static TemplateShowcaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params from it while
   * still returning the inflated root. Attachment happens only through addView afterwards. Setting
   * attachToParent to true therefore needs a non-null parent.
   */
  public static TemplateShowcaseBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateShowcaseBinding bind(View rootView) {
    // The last ID assigned before a break is the one reported. With both badge_text and actions
    // absent, the search stops at badge_text and only that name appears in the message.
    int id;
    missingId: {
      id = R.id.barrierAction;
      // Each cast assumes the view under the ID has the declared type. A mismatched type fails
      // here with ClassCastException before any null check, and the same applies to each lookup
      // below.
      Barrier barrierAction = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierAction == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_badge_number;
      TextView tmpTxvwBadgeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwBadgeNumber == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_badge_text;
      TextView tmpTxvwBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwBadgeText == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_badge_view;
      LinearLayout tmpTxvwBadgeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwBadgeView == null) {
        break missingId;
      }

      id = R.id.tmp_txvw_minitext;
      TextView tmpTxvwMinitext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxvwMinitext == null) {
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

      // The wrapper is the root, so it is cast rather than looked up and needs no null check. A
      // root of any other type throws ClassCastException here.
      ConstraintLayout tmpshowcaseContentWrapper = (ConstraintLayout) rootView;

      id = R.id.tmpshowcase_imgvw_left;
      LottieAnimationView tmpshowcaseImgvwLeft =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwLeft == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_imgvw_play_button;
      ImageView tmpshowcaseImgvwPlayButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwPlayButton == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_imgvw_right;
      LottieAnimationView tmpshowcaseImgvwRight =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwRight == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_imgvw_top;
      LottieAnimationView tmpshowcaseImgvwTop =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwTop == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_imgvw_top_placeholder;
      TextView tmpshowcaseImgvwTopPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_imgvw_top_wrapper;
      ConstraintLayout tmpshowcaseImgvwTopWrapper =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvwTopWrapper == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_vw_actions;
      ActionsView tmpshowcaseVwActions = (ActionsView) ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseVwActions == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, so every argument passed is non-null.
      return new TemplateShowcaseBinding((ConstraintLayout) rootView, barrierAction,
          tmpTxvwBadgeNumber, tmpTxvwBadgeText, tmpTxvwBadgeView, tmpTxvwMinitext, tmpTxvwSubtitle,
          tmpTxvwTitle, tmpshowcaseContentWrapper, tmpshowcaseImgvwLeft, tmpshowcaseImgvwPlayButton,
          tmpshowcaseImgvwRight, tmpshowcaseImgvwTop, tmpshowcaseImgvwTopPlaceholder,
          tmpshowcaseImgvwTopWrapper, tmpshowcaseVwActions);
    }
    // Reached only by a break; getResourceName converts the numeric ID of the absent view into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances are made only by bind, after every view has been checked.
   */
  private TemplateShowcaseBinding(ConstraintLayout rootView, Barrier barrierAction,
      TextView tmpTxvwBadgeNumber, TextView tmpTxvwBadgeText,
      LinearLayout tmpTxvwBadgeView, TextView tmpTxvwMinitext,
      TextView tmpTxvwSubtitle, TextView tmpTxvwTitle,
      ConstraintLayout tmpshowcaseContentWrapper,
      LottieAnimationView tmpshowcaseImgvwLeft,
      ImageView tmpshowcaseImgvwPlayButton,
      LottieAnimationView tmpshowcaseImgvwRight,
      LottieAnimationView tmpshowcaseImgvwTop,
      TextView tmpshowcaseImgvwTopPlaceholder,
      ConstraintLayout tmpshowcaseImgvwTopWrapper, ActionsView tmpshowcaseVwActions) {
    this.rootView = rootView;
    this.barrierAction = barrierAction;
    this.tmpTxvwBadgeNumber = tmpTxvwBadgeNumber;
    this.tmpTxvwBadgeText = tmpTxvwBadgeText;
    this.tmpTxvwBadgeView = tmpTxvwBadgeView;
    this.tmpTxvwMinitext = tmpTxvwMinitext;
    this.tmpTxvwSubtitle = tmpTxvwSubtitle;
    this.tmpTxvwTitle = tmpTxvwTitle;
    this.tmpshowcaseContentWrapper = tmpshowcaseContentWrapper;
    this.tmpshowcaseImgvwLeft = tmpshowcaseImgvwLeft;
    this.tmpshowcaseImgvwPlayButton = tmpshowcaseImgvwPlayButton;
    this.tmpshowcaseImgvwRight = tmpshowcaseImgvwRight;
    this.tmpshowcaseImgvwTop = tmpshowcaseImgvwTop;
    this.tmpshowcaseImgvwTopPlaceholder = tmpshowcaseImgvwTopPlaceholder;
    this.tmpshowcaseImgvwTopWrapper = tmpshowcaseImgvwTopWrapper;
    this.tmpshowcaseVwActions = tmpshowcaseVwActions;
  }

  /**
   * Returns the inflated root, the same object exposed as tmpshowcaseContentWrapper.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
