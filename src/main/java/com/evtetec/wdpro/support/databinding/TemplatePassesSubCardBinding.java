/*
 * Binds the views of the template_passes_sub_card layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up nine required children by id in a fixed order and builds the
 * holder; any absent child aborts with a NullPointerException naming that id. The root must be a
 * CardView, and it serves both as getRoot() and as passesSubCard. Every field is final and refers
 * into the same tree.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplatePassesSubCardBinding implements ViewBinding {
  /**
   * Same object as passesSubCard; kept private and exposed through getRoot() to satisfy
   * ViewBinding.
   */
  private final CardView rootView;

  public final RelativeLayout cardContent;

  public final RelativeLayout clCardData;

  public final CardView imgContainer;

  public final LottieAnimationView imgThumbnail;

  public final ConstraintLayout outerCardContent;

  /**
   * The root CardView itself rather than a looked-up child, so bind can never report it as
   * missing.
   */
  public final CardView passesSubCard;

  public final ActionsView passesSubCardActions;

  public final LottieAnimationView subcardBackgroundImage;

  public final TextView txtHeader;

  public final TextView txtPassesSubCardSubtitle;

  public final TextView txtPassesSubCardTitle;

  private TemplatePassesSubCardBinding(CardView rootView,
      RelativeLayout cardContent, RelativeLayout clCardData,
      CardView imgContainer, LottieAnimationView imgThumbnail,
      ConstraintLayout outerCardContent, CardView passesSubCard,
      ActionsView passesSubCardActions,
      LottieAnimationView subcardBackgroundImage, TextView txtHeader,
      TextView txtPassesSubCardSubtitle, TextView txtPassesSubCardTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.clCardData = clCardData;
    this.imgContainer = imgContainer;
    this.imgThumbnail = imgThumbnail;
    this.outerCardContent = outerCardContent;
    this.passesSubCard = passesSubCard;
    this.passesSubCardActions = passesSubCardActions;
    this.subcardBackgroundImage = subcardBackgroundImage;
    this.txtHeader = txtHeader;
    this.txtPassesSubCardSubtitle = txtPassesSubCardSubtitle;
    this.txtPassesSubCardTitle = txtPassesSubCardTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and the caller must
   * supply them when adding it somewhere.
   */
  public static TemplatePassesSubCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplatePassesSubCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when attaching, so the call returns
    // the layout's root rather than the parent, while a non-null parent still supplies layout
    // params for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.template_passes_sub_card, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout; any other root either fails the CardView cast with
   * ClassCastException or lacks a required id.
   */
  public static TemplatePassesSubCardBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view; for example, if both txt_header and card_content are absent,
    // card_content is reported because it is checked first.
    missingId: {
      id = R.id.card_content;
      RelativeLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cl_card_data;
      RelativeLayout clCardData = ViewBindings.findChildViewById(rootView, id);
      if (clCardData == null) {
        break missingId;
      }

      id = R.id.img_container;
      CardView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      LottieAnimationView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.outer_card_content;
      ConstraintLayout outerCardContent = ViewBindings.findChildViewById(rootView, id);
      if (outerCardContent == null) {
        break missingId;
      }

      // No lookup here: the root is used directly, so a non-CardView root throws
      // ClassCastException at this point, after the five earlier children were found.
      CardView passesSubCard = (CardView) rootView;

      id = R.id.passes_sub_card_actions;
      ActionsView passesSubCardActions = ViewBindings.findChildViewById(rootView, id);
      if (passesSubCardActions == null) {
        break missingId;
      }

      id = R.id.subcard_background_image;
      LottieAnimationView subcardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (subcardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_passes_sub_card_subtitle;
      TextView txtPassesSubCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPassesSubCardSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_passes_sub_card_title;
      TextView txtPassesSubCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPassesSubCardTitle == null) {
        break missingId;
      }

      return new TemplatePassesSubCardBinding((CardView) rootView, cardContent, clCardData,
          imgContainer, imgThumbnail, outerCardContent, passesSubCard, passesSubCardActions,
          subcardBackgroundImage, txtHeader, txtPassesSubCardSubtitle, txtPassesSubCardTitle);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
