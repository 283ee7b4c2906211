/*
 * Binds the template_hub_facility_large layout to typed fields for its children, checking that
 * each one exists. The layout holds one LottieAnimationView with its placeholder and wrapper, text
 * views for the title, status and wait time, a HyperionButton, and a secondary call-to-action
 * container with icon and text views. inflate loads the layout and passes its root to bind, which
 * resolves the children in alphabetical field order and throws a NullPointerException naming the
 * first missing ID. contentWrapper is the root itself, the same object getRoot() returns.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class TemplateHubFacilityLargeBinding implements ViewBinding {
  /**
   * After bind this holds the same object as contentWrapper; getRoot exposes it.
   */
  private final ConstraintLayout rootView;

  public final TextView attractionStatus;

  /**
   * bind assigns the root view here, not a child; TemplateHubDescriptionBinding instead looks up a
   * separate content_wrapper child.
   */
  public final ConstraintLayout contentWrapper;

  /**
   * Required child that holds the calls to action; bind checks it right after the root cast.
   */
  public final ConstraintLayout ctasWrapper;

  public final TextView entityType;

  public final TextView entityTypeIcon;

  public final ConstraintLayout entityWrapper;

  /**
   * The only LottieAnimationView here; bind also requires its imagePlaceholder and imageWrapper
   * companions.
   */
  public final LottieAnimationView image;

  public final TextView imagePlaceholder;

  public final ConstraintLayout imageWrapper;

  /**
   * Typed as TextView, so the view under line_design_element must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  public final TextView lineDesignElement;

  /**
   * If the view with ID primary_cta is not a HyperionButton, bind throws ClassCastException rather
   * than the missing-view NullPointerException.
   */
  public final HyperionButton primaryCta;

  /**
   * A ConstraintLayout rather than a button; its icon and text are separate required TextView
   * fields.
   */
  public final ConstraintLayout secondaryCta;

  public final TextView secondaryCtaIcon;

  public final TextView secondaryCtaText;

  public final TextView subtitle;

  public final TextView title;

  public final ConstraintLayout topLeftContainer;

  public final TextView waitTime;

  public final ConstraintLayout waitTimeContainer;

  public final TextView waitTimeDescription;

  public final ConstraintLayout waitTimeValueWrapper;

  /**
   * Takes the root followed by the 21 public views in alphabetical order, and bind passes them by
   * position. Same-typed neighbours such as subtitle and title can be swapped without a compile
   * error, so keep the parameters, assignments and the call in bind aligned.
   */
  private TemplateHubFacilityLargeBinding(ConstraintLayout rootView,
      TextView attractionStatus, ConstraintLayout contentWrapper,
      ConstraintLayout ctasWrapper, TextView entityType,
      TextView entityTypeIcon, ConstraintLayout entityWrapper,
      LottieAnimationView image, TextView imagePlaceholder,
      ConstraintLayout imageWrapper, TextView lineDesignElement,
      HyperionButton primaryCta, ConstraintLayout secondaryCta,
      TextView secondaryCtaIcon, TextView secondaryCtaText,
      TextView subtitle, TextView title,
      ConstraintLayout topLeftContainer, TextView waitTime,
      ConstraintLayout waitTimeContainer, TextView waitTimeDescription,
      ConstraintLayout waitTimeValueWrapper) {
    this.rootView = rootView;
    this.attractionStatus = attractionStatus;
    this.contentWrapper = contentWrapper;
    this.ctasWrapper = ctasWrapper;
    this.entityType = entityType;
    this.entityTypeIcon = entityTypeIcon;
    this.entityWrapper = entityWrapper;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.imageWrapper = imageWrapper;
    this.lineDesignElement = lineDesignElement;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.secondaryCtaIcon = secondaryCtaIcon;
    this.secondaryCtaText = secondaryCtaText;
    this.subtitle = subtitle;
    this.title = title;
    this.topLeftContainer = topLeftContainer;
    this.waitTime = waitTime;
    this.waitTimeContainer = waitTimeContainer;
    this.waitTimeDescription = waitTimeDescription;
    this.waitTimeValueWrapper = waitTimeValueWrapper;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no container layout params.
   */
  public static TemplateHubFacilityLargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. The root is attached
   * afterwards by addView, which requires a non-null parent whenever attachToParent is true.
   */
  public static TemplateHubFacilityLargeBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_hub_facility_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  /**
   * Stops at the first absent ID in the order below. For example, if both wait_time and title are
   * missing, the message names title because it is checked earlier.
   */
  public static TemplateHubFacilityLargeBinding bind(View rootView) {
    // Written only on a failure branch before the break, so the error code knows which ID to
    // report.
    int id;
    // Each failed lookup jumps with one break to the shared throw after this block; success
    // returns from inside it.
    missingId: {
      // missing required view with ID: R.id.attraction_status
      TextView attractionStatus = ViewBindings.findChildViewById(rootView, R.id.attraction_status);
      if (attractionStatus == null) {
        id = R.id.attraction_status;
        break missingId;
      }

      // the root view itself is the content wrapper
      ConstraintLayout contentWrapper = (ConstraintLayout) rootView;

      // missing required view with ID: R.id.ctas_wrapper
      ConstraintLayout ctasWrapper = ViewBindings.findChildViewById(rootView, R.id.ctas_wrapper);
      // The contentWrapper cast above runs after only one lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException unless attraction_status was already
      // missing, and the remaining lookups are skipped.
      if (ctasWrapper == null) {
        id = R.id.ctas_wrapper;
        break missingId;
      }

      // missing required view with ID: R.id.entity_type
      TextView entityType = ViewBindings.findChildViewById(rootView, R.id.entity_type);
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

      // missing required view with ID: R.id.line_design_element
      TextView lineDesignElement = ViewBindings.findChildViewById(rootView, R.id.line_design_element);
      if (lineDesignElement == null) {
        id = R.id.line_design_element;
        break missingId;
      }

      // missing required view with ID: R.id.primary_cta
      HyperionButton primaryCta = ViewBindings.findChildViewById(rootView, R.id.primary_cta);
      if (primaryCta == null) {
        id = R.id.primary_cta;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta
      ConstraintLayout secondaryCta = ViewBindings.findChildViewById(rootView, R.id.secondary_cta);
      if (secondaryCta == null) {
        id = R.id.secondary_cta;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta_icon
      TextView secondaryCtaIcon = ViewBindings.findChildViewById(rootView, R.id.secondary_cta_icon);
      if (secondaryCtaIcon == null) {
        id = R.id.secondary_cta_icon;
        break missingId;
      }

      // missing required view with ID: R.id.secondary_cta_text
      TextView secondaryCtaText = ViewBindings.findChildViewById(rootView, R.id.secondary_cta_text);
      if (secondaryCtaText == null) {
        id = R.id.secondary_cta_text;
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

      // missing required view with ID: R.id.top_left_container
      ConstraintLayout topLeftContainer = ViewBindings.findChildViewById(rootView, R.id.top_left_container);
      if (topLeftContainer == null) {
        id = R.id.top_left_container;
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

      // Reached only when all lookups succeed; rootView fills both the root and the contentWrapper
      // argument.
      return new TemplateHubFacilityLargeBinding((ConstraintLayout) rootView, attractionStatus,
          contentWrapper, ctasWrapper, entityType, entityTypeIcon, entityWrapper, image,
          imagePlaceholder, imageWrapper, lineDesignElement, primaryCta, secondaryCta,
          secondaryCtaIcon, secondaryCtaText, subtitle, title, topLeftContainer, waitTime,
          waitTimeContainer, waitTimeDescription, waitTimeValueWrapper);
    }
    // getResourceName converts the numeric ID into its package:type/entry name and is called only
    // on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any partial result, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
