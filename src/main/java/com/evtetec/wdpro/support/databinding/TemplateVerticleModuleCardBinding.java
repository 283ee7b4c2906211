/*
 * Collects the views of the vertical module card layout into one holder: three Lottie animation
 * views, a header, a sub-card RecyclerView, three text views and the root container. The inflate
 * overloads build the tree from R.layout.template_verticle_module_card and delegate to bind, which
 * looks each child up once, in alphabetical order of field name, and fails on the first one
 * absent. The binding keeps only these view references and never reassigns them after
 * construction.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateVerticleModuleCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * One of the three Lottie animation views (bottom, middle, top) that bind requires; a layout
   * without any of them makes bind throw.
   */
  public final LottieAnimationView bottomBackgroundImage;

  public final ConstraintLayout headerSection;

  public final LottieAnimationView middleBackgroundImage;

  public final RecyclerView subCardsRv;

  public final LottieAnimationView topBackgroundImage;

  public final TextView verticalModuleCardSecondaryCta;

  public final TextView verticalModuleCardSubTitle;

  public final TextView verticalModuleCardTitle;

  /**
   * Same object as rootView and getRoot, since bind casts the root itself into this slot.
   */
  public final ConstraintLayout verticalModuleRootContainer;

  private TemplateVerticleModuleCardBinding(ConstraintLayout rootView,
      LottieAnimationView bottomBackgroundImage,
      ConstraintLayout headerSection, LottieAnimationView middleBackgroundImage,
      RecyclerView subCardsRv, LottieAnimationView topBackgroundImage,
      TextView verticalModuleCardSecondaryCta,
      TextView verticalModuleCardSubTitle,
      TextView verticalModuleCardTitle,
      ConstraintLayout verticalModuleRootContainer) {
    this.rootView = rootView;
    this.bottomBackgroundImage = bottomBackgroundImage;
    this.headerSection = headerSection;
    this.middleBackgroundImage = middleBackgroundImage;
    this.subCardsRv = subCardsRv;
    this.topBackgroundImage = topBackgroundImage;
    this.verticalModuleCardSecondaryCta = verticalModuleCardSecondaryCta;
    this.verticalModuleCardSubTitle = verticalModuleCardSubTitle;
    this.verticalModuleCardTitle = verticalModuleCardTitle;
    this.verticalModuleRootContainer = verticalModuleRootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the returned root gets no layout params from a
   * parent until the caller adds it.
   */
  public static TemplateVerticleModuleCardBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static TemplateVerticleModuleCardBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.template_verticle_module_card, parent, false);
    // With attachToParent true, the root is added at the end of parent's children using the layout
    // params derived during inflation; parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateVerticleModuleCardBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the resource that was missing.
    missingId: {
      id = R.id.bottom_background_image;
      LottieAnimationView bottomBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundImage == null) {
        break missingId;
      }

      id = R.id.header_section;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.middle_background_image;
      LottieAnimationView middleBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (middleBackgroundImage == null) {
        break missingId;
      }

      id = R.id.sub_cards_rv;
      RecyclerView subCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (subCardsRv == null) {
        break missingId;
      }

      id = R.id.top_background_image;
      LottieAnimationView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
        break missingId;
      }

      id = R.id.vertical_module_card_secondary_cta;
      TextView verticalModuleCardSecondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (verticalModuleCardSecondaryCta == null) {
        break missingId;
      }

      id = R.id.vertical_module_card_sub_title;
      TextView verticalModuleCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalModuleCardSubTitle == null) {
        break missingId;
      }

      id = R.id.vertical_module_card_title;
      TextView verticalModuleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalModuleCardTitle == null) {
        break missingId;
      }

      // No lookup is done for the container: the root itself is cast, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout verticalModuleRootContainer = (ConstraintLayout) rootView;

      return new TemplateVerticleModuleCardBinding((ConstraintLayout) rootView,
          bottomBackgroundImage, headerSection, middleBackgroundImage, subCardsRv,
          topBackgroundImage, verticalModuleCardSecondaryCta, verticalModuleCardSubTitle,
          verticalModuleCardTitle, verticalModuleRootContainer);
    }
    // Reached only after a break; for example, if only the sub-card list is missing, the bottom,
    // header and middle checks pass, id equals R.id.sub_cards_rv, and the message ends in that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
