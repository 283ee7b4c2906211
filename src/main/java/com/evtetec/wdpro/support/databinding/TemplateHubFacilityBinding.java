/*
 * Binds the template_hub_facility layout to typed fields for its children, checking that each one
 * exists. There are three LottieAnimationView slots, each with a same-prefixed placeholder
 * TextView and wrapper ConstraintLayout, plus text views, containers, a HyperionButton and three
 * Barrier helpers. inflate loads the layout and passes its root to bind, which resolves the
 * children in alphabetical field order and reports the first missing one as a
 * NullPointerException. contentWrapper is not looked up: bind takes the root itself, so
 * contentWrapper and getRoot() return the same object.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class TemplateHubFacilityBinding implements ViewBinding {
  /**
   * After bind this holds the same object as contentWrapper; it stays private and is exposed
   * through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind; if it is absent, no other child is examined and this ID is the one
   * reported.
   */
  public final TextView attractionStatus;

  /**
   * One of three LottieAnimationView fields (bottomImage, image, topImage). bind requires each of
   * them, and each one's placeholder and wrapper, so a layout variant that drops any image slot
   * fails to bind.
   */
  public final LottieAnimationView bottomImage;

  public final TextView bottomImagePlaceholder;

  public final ConstraintLayout bottomImageWrapper;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found by ID like any
   * other child. bind requires all three Barrier fields: bottomSectionBarrier, leftSectionBarrier
   * and topBottomSeparator.
   */
  public final Barrier bottomSectionBarrier;

  /**
   * Typed only as View, so any view class under the bottom_spacing ID satisfies bind; only a
   * missing ID makes it fail.
   */
  public final View bottomSpacing;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through this field and
   * through getRoot() act on the same ConstraintLayout.
   */
  public final ConstraintLayout contentWrapper;

  public final TextView entityType;

  public final TextView entityTypeIcon;

  public final ConstraintLayout entityWrapper;

  public final LottieAnimationView image;

  public final TextView imagePlaceholder;

  public final ConstraintLayout imageWrapper;

  public final Barrier leftSectionBarrier;

  /**
   * If the view with ID primary_cta is not a HyperionButton, the assignment in bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  public final HyperionButton primaryCta;

  public final TextView subtitle;

  public final TextView title;

  public final Barrier topBottomSeparator;

  public final LottieAnimationView topImage;

  public final TextView topImagePlaceholder;

  public final ConstraintLayout topImageWrapper;

  public final ConstraintLayout topLeftContainer;

  public final ConstraintLayout topRightContainer;

  /**
   * The four wait-time fields come last in alphabetical order, so bind reports one of them as
   * missing only when every earlier child exists.
   */
  public final TextView waitTime;

  public final ConstraintLayout waitTimeContainer;

  public final TextView waitTimeDescription;

  public final ConstraintLayout waitTimeValueWrapper;

  /**
   * Takes the root followed by the 27 public views in alphabetical order, and bind passes them by
   * position. Many parameters share a type, for example title and subtitle are both TextView, so a
   * swapped argument still compiles. When adding a field, keep the parameter list, the assignments
   * and the call in bind in the same order.
   */
  private TemplateHubFacilityBinding(ConstraintLayout rootView,
      TextView attractionStatus, LottieAnimationView bottomImage,
      TextView bottomImagePlaceholder, ConstraintLayout bottomImageWrapper,
      Barrier bottomSectionBarrier, View bottomSpacing,
      ConstraintLayout contentWrapper, TextView entityType,
      TextView entityTypeIcon, ConstraintLayout entityWrapper,
      LottieAnimationView image, TextView imagePlaceholder,
      ConstraintLayout imageWrapper, Barrier leftSectionBarrier,
      HyperionButton primaryCta, TextView subtitle, TextView title,
      Barrier topBottomSeparator, LottieAnimationView topImage,
      TextView topImagePlaceholder, ConstraintLayout topImageWrapper,
      ConstraintLayout topLeftContainer, ConstraintLayout topRightContainer,
      TextView waitTime, ConstraintLayout waitTimeContainer,
      TextView waitTimeDescription, ConstraintLayout waitTimeValueWrapper) {
    this.rootView = rootView;
    this.attractionStatus = attractionStatus;
    this.bottomImage = bottomImage;
    this.bottomImagePlaceholder = bottomImagePlaceholder;
    this.bottomImageWrapper = bottomImageWrapper;
    this.bottomSectionBarrier = bottomSectionBarrier;
    this.bottomSpacing = bottomSpacing;
    // Receives the same object as rootView, because bind passes the cast root for both arguments.
    this.contentWrapper = contentWrapper;
    this.entityType = entityType;
    this.entityTypeIcon = entityTypeIcon;
    this.entityWrapper = entityWrapper;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.imageWrapper = imageWrapper;
    this.leftSectionBarrier = leftSectionBarrier;
    this.primaryCta = primaryCta;
    this.subtitle = subtitle;
    this.title = title;
    this.topBottomSeparator = topBottomSeparator;
    this.topImage = topImage;
    this.topImagePlaceholder = topImagePlaceholder;
    this.topImageWrapper = topImageWrapper;
    this.topLeftContainer = topLeftContainer;
    this.topRightContainer = topRightContainer;
    this.waitTime = waitTime;
    this.waitTimeContainer = waitTimeContainer;
    this.waitTimeDescription = waitTimeDescription;
    this.waitTimeValueWrapper = waitTimeValueWrapper;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no container layout params and is left
   * unattached.
   */
  public static TemplateHubFacilityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params. Attachment
   * is done manually below, which makes a non-null parent a precondition when attachToParent is
   * true.
   */
  public static TemplateHubFacilityBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_hub_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a child is missing the exception is thrown with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Walks the required IDs and stops at the first one not found under rootView. For example, if
   * both subtitle and title are missing, the message names subtitle because it is checked first.
   */
  public static TemplateHubFacilityBinding bind(View rootView) {
    // Set only on a failure branch, just before the break, so the error code below knows which ID
    // to report.
    int id;
    // Every failed lookup leaves this labeled block with one break to the shared throw below; the
    // success path returns from inside the block.
    missingId: {
      // missing required view with ID: R.id.attraction_status
      TextView attractionStatus = ViewBindings.findChildViewById(rootView, R.id.attraction_status);
      if (attractionStatus == null) {
        id = R.id.attraction_status;
        break missingId;
      }

      // missing required view with ID: R.id.bottom_image
      LottieAnimationView bottomImage = ViewBindings.findChildViewById(rootView, R.id.bottom_image);
      if (bottomImage == null) {
        id = R.id.bottom_image;
        break missingId;
      }

      // missing required view with ID: R.id.bottom_image_placeholder
      TextView bottomImagePlaceholder = ViewBindings.findChildViewById(rootView, R.id.bottom_image_placeholder);
      if (bottomImagePlaceholder == null) {
        id = R.id.bottom_image_placeholder;
        break missingId;
      }

      // missing required view with ID: R.id.bottom_image_wrapper
      ConstraintLayout bottomImageWrapper = ViewBindings.findChildViewById(rootView, R.id.bottom_image_wrapper);
      if (bottomImageWrapper == null) {
        id = R.id.bottom_image_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.bottom_section_barrier
      Barrier bottomSectionBarrier = ViewBindings.findChildViewById(rootView, R.id.bottom_section_barrier);
      if (bottomSectionBarrier == null) {
        id = R.id.bottom_section_barrier;
        break missingId;
      }

      // missing required view with ID: R.id.bottom_spacing
      View bottomSpacing = ViewBindings.findChildViewById(rootView, R.id.bottom_spacing);
      if (bottomSpacing == null) {
        id = R.id.bottom_spacing;
        break missingId;
      }

      // the root view itself is the content wrapper
      ConstraintLayout contentWrapper = (ConstraintLayout) rootView;

      // missing required view with ID: R.id.entity_type
      TextView entityType = ViewBindings.findChildViewById(rootView, R.id.entity_type);
      // The contentWrapper cast above has no failure branch. A root that is not a ConstraintLayout
      // throws ClassCastException there, unless one of the six earlier lookups has already failed,
      // and the later lookups are then never run.
      if (entityType == null) {
        id = R.id.entity_type;
        break missingId;
      }

      // missing required view with ID: R.id.entity_type_icon
      TextView entityTypeIcon = ViewBindings.findChildViewById(rootView, R.id.entity_type_icon);
      if (entityTypeIcon == null) {
        id = R.id.entity_type_icon;
        break missingId;
      }

      // missing required view with ID: R.id.entity_wrapper
      ConstraintLayout entityWrapper = ViewBindings.findChildViewById(rootView, R.id.entity_wrapper);
      if (entityWrapper == null) {
        id = R.id.entity_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.image
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // missing required view with ID: R.id.image_placeholder
      TextView imagePlaceholder = ViewBindings.findChildViewById(rootView, R.id.image_placeholder);
      if (imagePlaceholder == null) {
        id = R.id.image_placeholder;
        break missingId;
      }

      // missing required view with ID: R.id.image_wrapper
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, R.id.image_wrapper);
      if (imageWrapper == null) {
        id = R.id.image_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.left_section_barrier
      Barrier leftSectionBarrier = ViewBindings.findChildViewById(rootView, R.id.left_section_barrier);
      if (leftSectionBarrier == null) {
        id = R.id.left_section_barrier;
        break missingId;
      }

      // missing required view with ID: R.id.primary_cta
      HyperionButton primaryCta = ViewBindings.findChildViewById(rootView, R.id.primary_cta);
      if (primaryCta == null) {
        id = R.id.primary_cta;
        break missingId;
      }

      // missing required view with ID: R.id.subtitle
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      // missing required view with ID: R.id.title
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // missing required view with ID: R.id.top_bottom_separator
      Barrier topBottomSeparator = ViewBindings.findChildViewById(rootView, R.id.top_bottom_separator);
      if (topBottomSeparator == null) {
        id = R.id.top_bottom_separator;
        break missingId;
      }

      // missing required view with ID: R.id.top_image
      LottieAnimationView topImage = ViewBindings.findChildViewById(rootView, R.id.top_image);
      if (topImage == null) {
        id = R.id.top_image;
        break missingId;
      }

      // missing required view with ID: R.id.top_image_placeholder
      TextView topImagePlaceholder = ViewBindings.findChildViewById(rootView, R.id.top_image_placeholder);
      if (topImagePlaceholder == null) {
        id = R.id.top_image_placeholder;
        break missingId;
      }

      // missing required view with ID: R.id.top_image_wrapper
      ConstraintLayout topImageWrapper = ViewBindings.findChildViewById(rootView, R.id.top_image_wrapper);
      if (topImageWrapper == null) {
        id = R.id.top_image_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.top_left_container
      ConstraintLayout topLeftContainer = ViewBindings.findChildViewById(rootView, R.id.top_left_container);
      if (topLeftContainer == null) {
        id = R.id.top_left_container;
        break missingId;
      }

      // missing required view with ID: R.id.top_right_container
      ConstraintLayout topRightContainer = ViewBindings.findChildViewById(rootView, R.id.top_right_container);
      if (topRightContainer == null) {
        id = R.id.top_right_container;
        break missingId;
      }

      // missing required view with ID: R.id.wait_time
      TextView waitTime = ViewBindings.findChildViewById(rootView, R.id.wait_time);
      if (waitTime == null) {
        id = R.id.wait_time;
        break missingId;
      }

      // missing required view with ID: R.id.wait_time_container
      ConstraintLayout waitTimeContainer = ViewBindings.findChildViewById(rootView, R.id.wait_time_container);
      if (waitTimeContainer == null) {
        id = R.id.wait_time_container;
        break missingId;
      }

      // missing required view with ID: R.id.wait_time_description
      TextView waitTimeDescription = ViewBindings.findChildViewById(rootView, R.id.wait_time_description);
      if (waitTimeDescription == null) {
        id = R.id.wait_time_description;
        break missingId;
      }

      // missing required view with ID: R.id.wait_time_value_wrapper
      ConstraintLayout waitTimeValueWrapper = ViewBindings.findChildViewById(rootView, R.id.wait_time_value_wrapper);
      if (waitTimeValueWrapper == null) {
        id = R.id.wait_time_value_wrapper;
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as contentWrapper.
      return new TemplateHubFacilityBinding((ConstraintLayout) rootView, attractionStatus,
          bottomImage, bottomImagePlaceholder, bottomImageWrapper, bottomSectionBarrier,
          bottomSpacing, contentWrapper, entityType, entityTypeIcon, entityWrapper, image,
          imagePlaceholder, imageWrapper, leftSectionBarrier, primaryCta, subtitle, title,
          topBottomSeparator, topImage, topImagePlaceholder, topImageWrapper, topLeftContainer,
          topRightContainer, waitTime, waitTimeContainer, waitTimeDescription, waitTimeValueWrapper);
    }
    // Resolved only on failure; getResourceName gives the package:type/entry form of the numeric
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees that callers never hold a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
