/*
 * Binds the template_recommender_section_card layout, which contains a nested sub card. Bind finds
 * the included sub card view and binds it through TemplateRecommenderSubCardBinding.bind, then
 * finds the section's title container and title text. The nested binding is stored as a field, so
 * the sub card's views are reached through cardRecommenderSubCard. A missing required view, here
 * or inside the sub card, ends binding with a NullPointerException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommenderSectionCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A whole binding rather than a view, built by binding the included sub card.
   */
  public final TemplateRecommenderSubCardBinding cardRecommenderSubCard;

  public final ConstraintLayout sectionTextIconContainer;

  public final TextView txtSectionTitle;

  private TemplateRecommenderSectionCardBinding(ConstraintLayout rootView,
      TemplateRecommenderSubCardBinding cardRecommenderSubCard,
      ConstraintLayout sectionTextIconContainer, TextView txtSectionTitle) {
    this.rootView = rootView;
    this.cardRecommenderSubCard = cardRecommenderSubCard;
    this.sectionTextIconContainer = sectionTextIconContainer;
    this.txtSectionTitle = txtSectionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateRecommenderSectionCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderSectionCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's LayoutParams; attaching is done below so the root itself is
    // returned.
    View root = inflater.inflate(R.layout.template_recommender_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommenderSectionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_recommender_sub_card;
      // Found as a plain View because it is only passed on to the nested bind, which casts it to
      // CardView.
      View cardRecommenderSubCard = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommenderSubCard == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a view missing inside the sub
      // card, before the checks below run, and that message names the sub card's missing ID.
      TemplateRecommenderSubCardBinding binding_cardRecommenderSubCard = TemplateRecommenderSubCardBinding.bind(cardRecommenderSubCard);

      id = R.id.section_text_icon_container;
      ConstraintLayout sectionTextIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextIconContainer == null) {
        break missingId;
      }

      id = R.id.txt_section_title;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new TemplateRecommenderSectionCardBinding((ConstraintLayout) rootView,
          binding_cardRecommenderSubCard, sectionTextIconContainer, txtSectionTitle);
    }
    // Resolves the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
