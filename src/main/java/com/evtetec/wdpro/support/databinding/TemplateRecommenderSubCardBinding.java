/*
 * Binds the template_recommender_sub_card layout, whose root is a CardView, to twenty public
 * fields. Inflate expands the layout, and bind looks up each required descendant by ID in field
 * order. The first view found missing ends bind in a NullPointerException that names it.
 * TemplateRecommenderSectionCardBinding also uses this binding: its bind passes the included card
 * view here. Barriers and guidelines are looked up and held like ordinary views, so they are
 * required in the layout too.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommenderSubCardBinding implements ViewBinding {
  /**
   * Typed CardView, so getRoot returns the card itself; cardRecommenderSubCard holds the same
   * object.
   */
  private final CardView rootView;

  /**
   * Barrier is a View subclass, so the same lookup finds it; an element of another type in the
   * layout fails with ClassCastException.
   */
  public final Barrier bottomMediaTopBarrier;

  public final ConstraintLayout cardContent;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  public final View cardGradientBar;

  /**
   * The root card itself rather than a child; bind sets it by cast.
   */
  public final CardView cardRecommenderSubCard;

  public final Barrier ctaActionsTopBarrier;

  public final LinearLayout footerContainer;

  /**
   * Both guidelines are View subclasses bound like any child, so removing either from the layout
   * makes bind throw.
   */
  public final Guideline guidelineContentEnd;

  public final Guideline guidelineContentStart;

  /**
   * LottieAnimationView extends ImageView, so this and the other Lottie fields accept a static
   * drawable as well as an animation.
   */
  public final LottieAnimationView imgBottomMedia;

  public final LottieAnimationView imgThumbnail;

  public final LottieAnimationView imgTopMedia;

  public final ConstraintLayout outerCardContent;

  public final ActionsView recommenderSubCardActions;

  public final LottieAnimationView subcardBackgroundImage;

  /**
   * Typed LinearLayout, so it has no setText; any text it shows comes from views it contains.
   */
  public final LinearLayout txtDescription;

  public final TextView txtHeader;

  public final TextView txtHeaderIcon;

  public final TextView txtRecommenderSubCardSubtitle;

  public final TextView txtTitle;

  public final View viewBlank;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private TemplateRecommenderSubCardBinding(CardView rootView,
      Barrier bottomMediaTopBarrier, ConstraintLayout cardContent,
      View cardGradientBar, CardView cardRecommenderSubCard,
      Barrier ctaActionsTopBarrier, LinearLayout footerContainer,
      Guideline guidelineContentEnd, Guideline guidelineContentStart,
      LottieAnimationView imgBottomMedia, LottieAnimationView imgThumbnail,
      LottieAnimationView imgTopMedia, ConstraintLayout outerCardContent,
      ActionsView recommenderSubCardActions,
      LottieAnimationView subcardBackgroundImage, LinearLayout txtDescription,
      TextView txtHeader, TextView txtHeaderIcon,
      TextView txtRecommenderSubCardSubtitle, TextView txtTitle,
      View viewBlank) {
    this.rootView = rootView;
    this.bottomMediaTopBarrier = bottomMediaTopBarrier;
    this.cardContent = cardContent;
    this.cardGradientBar = cardGradientBar;
    this.cardRecommenderSubCard = cardRecommenderSubCard;
    this.ctaActionsTopBarrier = ctaActionsTopBarrier;
    this.footerContainer = footerContainer;
    this.guidelineContentEnd = guidelineContentEnd;
    this.guidelineContentStart = guidelineContentStart;
    this.imgBottomMedia = imgBottomMedia;
    this.imgThumbnail = imgThumbnail;
    this.imgTopMedia = imgTopMedia;
    this.outerCardContent = outerCardContent;
    this.recommenderSubCardActions = recommenderSubCardActions;
    this.subcardBackgroundImage = subcardBackgroundImage;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.txtHeaderIcon = txtHeaderIcon;
    this.txtRecommenderSubCardSubtitle = txtRecommenderSubCardSubtitle;
    this.txtTitle = txtTitle;
    this.viewBlank = viewBlank;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams until the caller
   * adds it to a container.
   */
  public static TemplateRecommenderSubCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderSubCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for LayoutParams; false keeps the returned view as the root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.template_recommender_sub_card, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; inside a section card it is the view found under
   * card_recommender_sub_card.
   */
  public static TemplateRecommenderSubCardBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id holding the ID of the first missing
    // view.
    missingId: {
      id = R.id.bottom_media_top_barrier;
      Barrier bottomMediaTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomMediaTopBarrier == null) {
        break missingId;
      }

      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_gradient_bar;
      View cardGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (cardGradientBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // only after the first three lookups pass; a view missing before that still reports
      // NullPointerException.
      CardView cardRecommenderSubCard = (CardView) rootView;

      id = R.id.cta_actions_top_barrier;
      Barrier ctaActionsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionsTopBarrier == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.guideline_content_end;
      Guideline guidelineContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentEnd == null) {
        break missingId;
      }

      id = R.id.guideline_content_start;
      Guideline guidelineContentStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentStart == null) {
        break missingId;
      }

      id = R.id.img_bottom_media;
      // Each lookup searches the root's descendants only, so an ID placed on the root would not be
      // found here.
      LottieAnimationView imgBottomMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomMedia == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      LottieAnimationView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.img_top_media;
      LottieAnimationView imgTopMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgTopMedia == null) {
        break missingId;
      }

      id = R.id.outer_card_content;
      ConstraintLayout outerCardContent = ViewBindings.findChildViewById(rootView, id);
      if (outerCardContent == null) {
        break missingId;
      }

      id = R.id.recommender_sub_card_actions;
      ActionsView recommenderSubCardActions = ViewBindings.findChildViewById(rootView, id);
      if (recommenderSubCardActions == null) {
        break missingId;
      }

      id = R.id.subcard_background_image;
      LottieAnimationView subcardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (subcardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.txt_description;
      LinearLayout txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_header_icon;
      TextView txtHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderIcon == null) {
        break missingId;
      }

      id = R.id.txt_recommender_sub_card_subtitle;
      TextView txtRecommenderSubCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommenderSubCardSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Checked last, so view_blank is named in the error only when every earlier view was found.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardRecommenderSubCard.
      return new TemplateRecommenderSubCardBinding((CardView) rootView, bottomMediaTopBarrier,
          cardContent, cardGradientBar, cardRecommenderSubCard, ctaActionsTopBarrier,
          footerContainer, guidelineContentEnd, guidelineContentStart, imgBottomMedia, imgThumbnail,
          imgTopMedia, outerCardContent, recommenderSubCardActions, subcardBackgroundImage,
          txtDescription, txtHeader, txtHeaderIcon, txtRecommenderSubCardSubtitle, txtTitle,
          viewBlank);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
