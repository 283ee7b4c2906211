/*
 * Gives typed access to the template_hub_title_and_image layout: a title, a call-to-action text
 * inside a FrameLayout, a Lottie image with a placeholder text, and three decorative views.
 * inflate builds the layout and passes its root to bind. bind looks up each child in a fixed order
 * and throws NullPointerException naming the first one missing. hubTitleAndImage is filled from
 * the root itself, between the lookups.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

public final class TemplateHubTitleAndImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cta;

  public final FrameLayout ctaWrapper;

  /**
   * Typed as plain View, so bind only needs this id to exist, not any particular widget class. The
   * same holds for dripDesignElement2.
   */
  public final View dripDesignElement1;

  public final View dripDesignElement2;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  public final ConstraintLayout hubTitleAndImage;

  /**
   * Typed LottieAnimationView, so the layout's image view must be that class or a subclass.
   */
  public final LottieAnimationView image;

  public final TextView imagePlaceholder;

  public final TextView lineDesignElement;

  public final TextView title;

  private TemplateHubTitleAndImageBinding(ConstraintLayout rootView, TextView cta,
      FrameLayout ctaWrapper, View dripDesignElement1,
      View dripDesignElement2, ConstraintLayout hubTitleAndImage,
      LottieAnimationView image, TextView imagePlaceholder,
      TextView lineDesignElement, TextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.ctaWrapper = ctaWrapper;
    this.dripDesignElement1 = dripDesignElement1;
    this.dripDesignElement2 = dripDesignElement2;
    this.hubTitleAndImage = hubTitleAndImage;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.lineDesignElement = lineDesignElement;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateHubTitleAndImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateHubTitleAndImageBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added to it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.template_hub_title_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubTitleAndImageBinding bind(View rootView) {
    int id;
    missingId: {
      // Order is cta, cta_wrapper, the two drip elements, image, image_placeholder,
      // line_design_element, then title. For example, if image and title are both absent, the
      // error names image because it is looked up first.
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta_wrapper;
      FrameLayout ctaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ctaWrapper == null) {
        break missingId;
      }

      id = R.id.drip_design_element_1;
      View dripDesignElement1 = ViewBindings.findChildViewById(rootView, id);
      if (dripDesignElement1 == null) {
        break missingId;
      }

      id = R.id.drip_design_element_2;
      View dripDesignElement2 = ViewBindings.findChildViewById(rootView, id);
      if (dripDesignElement2 == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, before image and the later views are
      // checked.
      ConstraintLayout hubTitleAndImage = (ConstraintLayout) rootView;

      id = R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      TextView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.line_design_element;
      TextView lineDesignElement = ViewBindings.findChildViewById(rootView, id);
      if (lineDesignElement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateHubTitleAndImageBinding((ConstraintLayout) rootView, cta, ctaWrapper,
          dripDesignElement1, dripDesignElement2, hubTitleAndImage, image, imagePlaceholder,
          lineDesignElement, title);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
