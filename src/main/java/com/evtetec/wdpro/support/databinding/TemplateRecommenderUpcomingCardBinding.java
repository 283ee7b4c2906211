/*
 * Binds the template_recommender_upcoming_card layout to eleven public fields: ten required
 * descendants found by ID, plus the root itself. Construction runs from inflate to bind to the
 * private constructor. Bind stops at the first missing view with a NullPointerException that names
 * it. Six of its views share their IDs and field names with the ongoing card binding: Header,
 * HeaderIconId, FirstLineDescription, SecondLineDescription, Title and ctasActionView.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommenderUpcomingCardBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; the same object as parentConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView DescriptionIconId;

  /**
   * Each description line has a separate bold TextView and plain TextView, and bind requires all
   * four.
   */
  public final TextView FirstLineBoldDescription;

  public final TextView FirstLineDescription;

  public final TextView Header;

  public final TextView HeaderIconId;

  public final TextView SecondLineBoldDescription;

  public final TextView SecondLineDescription;

  public final TextView Title;

  public final ImageView backgroundTranslucentStarImage;

  /**
   * The layout element must be an ActionsView, or the generic lookup's assignment throws
   * ClassCastException.
   */
  public final ActionsView ctasActionView;

  /**
   * The root itself, set in bind by casting rather than by lookup.
   */
  public final ConstraintLayout parentConstraintLayout;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private TemplateRecommenderUpcomingCardBinding(ConstraintLayout rootView,
      TextView DescriptionIconId, TextView FirstLineBoldDescription,
      TextView FirstLineDescription, TextView Header,
      TextView HeaderIconId, TextView SecondLineBoldDescription,
      TextView SecondLineDescription, TextView Title,
      ImageView backgroundTranslucentStarImage, ActionsView ctasActionView,
      ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.DescriptionIconId = DescriptionIconId;
    this.FirstLineBoldDescription = FirstLineBoldDescription;
    this.FirstLineDescription = FirstLineDescription;
    this.Header = Header;
    this.HeaderIconId = HeaderIconId;
    this.SecondLineBoldDescription = SecondLineBoldDescription;
    this.SecondLineDescription = SecondLineDescription;
    this.Title = Title;
    this.backgroundTranslucentStarImage = backgroundTranslucentStarImage;
    this.ctasActionView = ctasActionView;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container until the caller adds it
   * somewhere.
   */
  public static TemplateRecommenderUpcomingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderUpcomingCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater builds the root's LayoutParams; false returns the root
    // itself, and attaching is done below.
    View root = inflater.inflate(R.layout.template_recommender_upcoming_card, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null breaks out with id still set. For example, if
   * _title is absent, id is R.id._title and the message names that resource.
   */
  public static TemplateRecommenderUpcomingCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id._descriptionIconId;
      // The lookup searches the root's children and their descendants, never the root itself.
      TextView DescriptionIconId = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionIconId == null) {
        break missingId;
      }

      id = R.id._firstLineBoldDescription;
      TextView FirstLineBoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineBoldDescription == null) {
        break missingId;
      }

      id = R.id._firstLineDescription;
      TextView FirstLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineDescription == null) {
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

      id = R.id._secondLineBoldDescription;
      TextView SecondLineBoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (SecondLineBoldDescription == null) {
        break missingId;
      }

      id = R.id._secondLineDescription;
      TextView SecondLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (SecondLineDescription == null) {
        break missingId;
      }

      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // This and the next lookup use IDs without the leading underscore the earlier ones have;
      // each must match the layout's ID exactly.
      id = R.id.background_translucent_star_image;
      ImageView backgroundTranslucentStarImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTranslucentStarImage == null) {
        break missingId;
      }

      id = R.id.ctas_action_view;
      ActionsView ctasActionView = ViewBindings.findChildViewById(rootView, id);
      if (ctasActionView == null) {
        break missingId;
      }

      // The lookups skip the root, so it is taken by cast; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      return new TemplateRecommenderUpcomingCardBinding((ConstraintLayout) rootView,
          DescriptionIconId, FirstLineBoldDescription, FirstLineDescription, Header, HeaderIconId,
          SecondLineBoldDescription, SecondLineDescription, Title, backgroundTranslucentStarImage,
          ctasActionView, parentConstraintLayout);
    }
    // No binding is returned on this path, so a caller never gets one with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
