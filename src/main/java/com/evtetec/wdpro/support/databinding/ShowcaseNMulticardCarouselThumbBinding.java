/*
 * Binds the carousel thumbnail layout: a ConstraintLayout root holding two ConstraintLayout
 * wrappers, a Lottie thumbnail and three TextViews. inflate builds the hierarchy and hands it to
 * bind, which resolves six children by id in a fixed order and throws on the first one that is
 * absent. The root also serves as carouselItemWrapper, so those two fields share one object. The
 * constructor is private and only bind calls it, so every public field of a built instance is
 * non-null.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowcaseNMulticardCarouselThumbBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Never looked up by id: bind assigns the root view here, so this field equals getRoot().
   */
  public final ConstraintLayout carouselItemWrapper;

  public final ConstraintLayout imageWrapper;

  public final LottieAnimationView multicardItemThumb;

  public final TextView placeHolderVw;

  public final TextView subtitleVw;

  public final ConstraintLayout textWrapper;

  public final TextView titleVw;

  public static ShowcaseNMulticardCarouselThumbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowcaseNMulticardCarouselThumbBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.showcase_n_multicard_carousel_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ShowcaseNMulticardCarouselThumbBinding(ConstraintLayout rootView,
      ConstraintLayout carouselItemWrapper, ConstraintLayout imageWrapper,
      LottieAnimationView multicardItemThumb, TextView placeHolderVw,
      TextView subtitleVw, ConstraintLayout textWrapper,
      TextView titleVw) {
    this.rootView = rootView;
    this.carouselItemWrapper = carouselItemWrapper;
    this.imageWrapper = imageWrapper;
    this.multicardItemThumb = multicardItemThumb;
    this.placeHolderVw = placeHolderVw;
    this.subtitleVw = subtitleVw;
    this.textWrapper = textWrapper;
    this.titleVw = titleVw;
  }

  public static ShowcaseNMulticardCarouselThumbBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found. For example, if only subtitle_vw is missing, the three lookups before it succeed
    // and the error reports subtitle_vw.
    missingId: {
      // The root is reused as the carousel wrapper, so this step cannot fail and sets no id.
      ConstraintLayout carouselItemWrapper = (ConstraintLayout) rootView;

      id = R.id.image_wrapper;
      // Lookups search the descendants of rootView only. A view with this id but of another type
      // fails the cast with ClassCastException rather than being reported as missing.
      ConstraintLayout imageWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.multicard_item_thumb;
      LottieAnimationView multicardItemThumb = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (multicardItemThumb == null) {
        break missingId;
      }

      id = R.id.place_holder_vw;
      TextView placeHolderVw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderVw == null) {
        break missingId;
      }

      id = R.id.subtitle_vw;
      TextView subtitleVw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleVw == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      ConstraintLayout textWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.title_vw;
      TextView titleVw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }

      // The root and carouselItemWrapper are the same ConstraintLayout, passed in twice.
      return new ShowcaseNMulticardCarouselThumbBinding((ConstraintLayout) rootView,
          carouselItemWrapper, imageWrapper, multicardItemThumb, placeHolderVw, subtitleVw,
          textWrapper, titleVw);
    }
    // Reached only through a break. The id is converted to its package:id/name resource name so
    // the exception names the missing view, for example ending in id/title_vw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
