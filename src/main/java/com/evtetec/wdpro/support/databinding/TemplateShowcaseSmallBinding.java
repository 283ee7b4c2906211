/*
 * Wraps the views of the template_showcase_small layout in one object whose public fields point
 * straight at its children, so callers skip repeated id lookups. Both inflate overloads read the
 * layout and pass its root to bind. bind finds each required child in a fixed order and builds the
 * instance, and it can also be called on a tree inflated elsewhere. The root must be a
 * ConstraintLayout, and the object only holds references, so it shares its views with the
 * hierarchy it was bound from.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

public final class TemplateShowcaseSmallBinding implements ViewBinding {
  /**
   * Same object as tmpshowcaseRoot, since bind fills both from the one root view, so getRoot() and
   * that field can be used interchangeably.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final ConstraintLayout tmpshowcaseRoot;

  /**
   * Holds the stub itself, and inflating a ViewStub replaces it in its parent with the new view.
   * After that this field still points to the detached stub, not to the inflated widget.
   */
  public final ViewStub tmpshowcaseSmallExtraWidget;

  public final LottieAnimationView tmpshowcaseSmallImgvwRight;

  public final TextView tmpshowcaseSmallTxvwMinitext;

  public final TextView tmpshowcaseSmallTxvwSubtitle;

  public final TextView tmpshowcaseSmallTxvwTitle;

  public final ActionsView tmpshowcaseSmallVwActions;

  private TemplateShowcaseSmallBinding(ConstraintLayout rootView,
      Barrier barrier, ConstraintLayout tmpshowcaseRoot,
      ViewStub tmpshowcaseSmallExtraWidget,
      LottieAnimationView tmpshowcaseSmallImgvwRight,
      TextView tmpshowcaseSmallTxvwMinitext,
      TextView tmpshowcaseSmallTxvwSubtitle, TextView tmpshowcaseSmallTxvwTitle,
      ActionsView tmpshowcaseSmallVwActions) {
    this.rootView = rootView;
    this.barrier = barrier;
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

  /**
   * Passes a null parent, so the root's XML layout params are not applied by a parent and nothing
   * is attached.
   */
  public static TemplateShowcaseSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateShowcaseSmallBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root, so the view is
    // attached by hand below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.template_showcase_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateShowcaseSmallBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the first missing
    // child in this order is the one reported. For example, if barrier and the stub exist but the
    // Lottie view is absent, id still holds tmpshowcase_small_imgvw_right.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so it needs no null check. A root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout tmpshowcaseRoot = (ConstraintLayout) rootView;

      id = R.id.tmpshowcase_small_extra_widget;
      ViewStub tmpshowcaseSmallExtraWidget = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallExtraWidget == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_imgvw_right;
      // A child found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      LottieAnimationView tmpshowcaseSmallImgvwRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallImgvwRight == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_minitext;
      TextView tmpshowcaseSmallTxvwMinitext = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwMinitext == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_subtitle;
      TextView tmpshowcaseSmallTxvwSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_txvw_title;
      TextView tmpshowcaseSmallTxvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallTxvwTitle == null) {
        break missingId;
      }

      id = R.id.tmpshowcase_small_vw_actions;
      ActionsView tmpshowcaseSmallVwActions = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseSmallVwActions == null) {
        break missingId;
      }

      return new TemplateShowcaseSmallBinding((ConstraintLayout) rootView, barrier, tmpshowcaseRoot,
          tmpshowcaseSmallExtraWidget, tmpshowcaseSmallImgvwRight, tmpshowcaseSmallTxvwMinitext,
          tmpshowcaseSmallTxvwSubtitle, tmpshowcaseSmallTxvwTitle, tmpshowcaseSmallVwActions);
    }
    // getResourceName turns the recorded id into its package:type/name form for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
