/*
 * Gives typed, final references to the views of the template_sample layout. Either inflate
 * overload inflates that layout and passes the root to bind. bind looks up each required child by
 * ID in a fixed order. It creates an instance through the private constructor only after all eight
 * children are found. The first ID that cannot be found becomes a NullPointerException naming that
 * resource, so a binding never holds a null view.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class TemplateSampleBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot hands out as the ViewBinding root.
   */
  private final ConstraintLayout rootView;

  public final Guideline tmpalphaGuideline;

  public final ImageView tmpalphaImgvwHdr;

  public final ImageView tmpalphaImgvwThumbA;

  public final ImageView tmpalphaImgvwThumbB;

  public final TextView tmpalphaTxvwSubtitle;

  public final TextView tmpalphaTxvwSubtitleA;

  public final TextView tmpalphaTxvwSubtitleB;

  public final TextView tmpalphaTxvwTitle;

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  public static TemplateSampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater with attach set to false. That lets it supply
   * layout params while inflate returns the new root itself. Attaching is then done by addView. A
   * true attachToParent needs a non-null parent, since addView is called on it.
   */
  public static TemplateSampleBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateSampleBinding bind(View rootView) {
    // Holds the ID being looked up; after a break it is the first absent one, which the message
    // reports. With both thumb_a and title absent, the search stops at thumb_a and only that name
    // is thrown.
    int id;
    missingId: {
      id = R.id.tmpalpha_guideline;
      // A view that exists under this ID but is not a Guideline fails the cast with
      // ClassCastException rather than the missing-view exception; the same holds for each lookup
      // below.
      Guideline tmpalphaGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaGuideline == null) {
        break missingId;
      }

      id = R.id.tmpalpha_imgvw_hdr;
      ImageView tmpalphaImgvwHdr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaImgvwHdr == null) {
        break missingId;
      }

      id = R.id.tmpalpha_imgvw_thumb_a;
      ImageView tmpalphaImgvwThumbA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaImgvwThumbA == null) {
        break missingId;
      }

      id = R.id.tmpalpha_imgvw_thumb_b;
      ImageView tmpalphaImgvwThumbB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaImgvwThumbB == null) {
        break missingId;
      }

      id = R.id.tmpalpha_txvw_subtitle;
      TextView tmpalphaTxvwSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmpalpha_txvw_subtitle_a;
      TextView tmpalphaTxvwSubtitleA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaTxvwSubtitleA == null) {
        break missingId;
      }

      id = R.id.tmpalpha_txvw_subtitle_b;
      TextView tmpalphaTxvwSubtitleB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaTxvwSubtitleB == null) {
        break missingId;
      }

      id = R.id.tmpalpha_txvw_title;
      TextView tmpalphaTxvwTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpalphaTxvwTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs the inflated root to be
      // a ConstraintLayout.
      return new TemplateSampleBinding((ConstraintLayout) rootView, tmpalphaGuideline,
          tmpalphaImgvwHdr, tmpalphaImgvwThumbA, tmpalphaImgvwThumbB, tmpalphaTxvwSubtitle,
          tmpalphaTxvwSubtitleA, tmpalphaTxvwSubtitleB, tmpalphaTxvwTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TemplateSampleBinding(ConstraintLayout rootView, Guideline tmpalphaGuideline,
      ImageView tmpalphaImgvwHdr, ImageView tmpalphaImgvwThumbA,
      ImageView tmpalphaImgvwThumbB, TextView tmpalphaTxvwSubtitle,
      TextView tmpalphaTxvwSubtitleA, TextView tmpalphaTxvwSubtitleB,
      TextView tmpalphaTxvwTitle) {
    this.rootView = rootView;
    this.tmpalphaGuideline = tmpalphaGuideline;
    this.tmpalphaImgvwHdr = tmpalphaImgvwHdr;
    this.tmpalphaImgvwThumbA = tmpalphaImgvwThumbA;
    this.tmpalphaImgvwThumbB = tmpalphaImgvwThumbB;
    this.tmpalphaTxvwSubtitle = tmpalphaTxvwSubtitle;
    this.tmpalphaTxvwSubtitleA = tmpalphaTxvwSubtitleA;
    this.tmpalphaTxvwSubtitleB = tmpalphaTxvwSubtitleB;
    this.tmpalphaTxvwTitle = tmpalphaTxvwTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
