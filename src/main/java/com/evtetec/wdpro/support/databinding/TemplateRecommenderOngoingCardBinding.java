/*
 * Binds the views of the template_recommender_ongoing_card layout to typed final fields, so
 * callers reach them without their own ID lookups. Both inflate methods expand the layout and pass
 * its root to bind. Bind finds fourteen required descendants by ID in a fixed order and hands
 * them, with the root, to the private constructor. A missing view stops bind with a
 * NullPointerException naming the absent resource, so a returned binding has no null field. The
 * root is cast to ConstraintLayout, so the layout's root element must be one.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommenderOngoingCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object as
   * parentConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView Disclaimer;

  public final TextView FirstLineDescription;

  public final ConstraintLayout GradientBackground;

  public final TextView Header;

  public final TextView HeaderIconId;

  public final ConstraintLayout PlaceholderGradientBackground;

  public final LottieAnimationView ProgressBar;

  public final TextView SecondLineDescription;

  public final TextView Subtitle;

  public final TextView Title;

  public final ImageView TitleImage;

  public final ConstraintLayout TopBlock;

  public final ImageView bannerImageView;

  /**
   * The element in the layout must be an ActionsView, or the generic lookup's assignment in bind
   * fails with ClassCastException.
   */
  public final ActionsView ctasActionView;

  /**
   * Refers to the root itself, not a child; bind fills it by casting rootView.
   */
  public final ConstraintLayout parentConstraintLayout;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private TemplateRecommenderOngoingCardBinding(ConstraintLayout rootView,
      TextView Disclaimer, TextView FirstLineDescription,
      ConstraintLayout GradientBackground, TextView Header,
      TextView HeaderIconId, ConstraintLayout PlaceholderGradientBackground,
      LottieAnimationView ProgressBar, TextView SecondLineDescription,
      TextView Subtitle, TextView Title, ImageView TitleImage,
      ConstraintLayout TopBlock, ImageView bannerImageView,
      ActionsView ctasActionView, ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.Disclaimer = Disclaimer;
    this.FirstLineDescription = FirstLineDescription;
    this.GradientBackground = GradientBackground;
    this.Header = Header;
    this.HeaderIconId = HeaderIconId;
    this.PlaceholderGradientBackground = PlaceholderGradientBackground;
    this.ProgressBar = ProgressBar;
    this.SecondLineDescription = SecondLineDescription;
    this.Subtitle = Subtitle;
    this.Title = Title;
    this.TitleImage = TitleImage;
    this.TopBlock = TopBlock;
    this.bannerImageView = bannerImageView;
    this.ctasActionView = ctasActionView;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element get no LayoutParams until
   * the caller adds the view to a container.
   */
  public static TemplateRecommenderOngoingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderOngoingCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater builds the root's LayoutParams from it; false makes
    // inflate return the root itself, and attaching is done below instead.
    View root = inflater.inflate(R.layout.template_recommender_ongoing_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; rootView must be a ConstraintLayout with all fourteen IDs
   * among its descendants.
   */
  public static TemplateRecommenderOngoingCardBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID and jumps to the error path after this block.
    missingId: {
      id = R.id._disclaimer;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      TextView Disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (Disclaimer == null) {
        break missingId;
      }

      id = R.id._firstLineDescription;
      TextView FirstLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineDescription == null) {
        break missingId;
      }

      id = R.id._gradient_background;
      ConstraintLayout GradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (GradientBackground == null) {
        break missingId;
      }

      id = R.id._header;
      TextView Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }

      id = R.id._headerIconId;
      TextView HeaderIconId = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIconId == null) {
        break missingId;
      }

      id = R.id._placeholder_gradient_background;
      ConstraintLayout PlaceholderGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (PlaceholderGradientBackground == null) {
        break missingId;
      }

      id = R.id._progressBar;
      LottieAnimationView ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id._secondLineDescription;
      TextView SecondLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (SecondLineDescription == null) {
        break missingId;
      }

      id = R.id._subtitle;
      TextView Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (Subtitle == null) {
        break missingId;
      }

      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id._titleImage;
      ImageView TitleImage = ViewBindings.findChildViewById(rootView, id);
      if (TitleImage == null) {
        break missingId;
      }

      id = R.id._top_block;
      ConstraintLayout TopBlock = ViewBindings.findChildViewById(rootView, id);
      if (TopBlock == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.ctas_action_view;
      ActionsView ctasActionView = ViewBindings.findChildViewById(rootView, id);
      if (ctasActionView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the lookups skip the root; a root of another type
      // throws ClassCastException here.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      return new TemplateRecommenderOngoingCardBinding((ConstraintLayout) rootView, Disclaimer,
          FirstLineDescription, GradientBackground, Header, HeaderIconId,
          PlaceholderGradientBackground, ProgressBar, SecondLineDescription, Subtitle, Title,
          TitleImage, TopBlock, bannerImageView, ctasActionView, parentConstraintLayout);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing header
    // reports the name of R.id._header rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
