/*
 * Gives typed access to the views of the template_hub_featured layout: a background image, a
 * HyperionButton, four text views, a guideline and an inner ConstraintLayout. There are two ways
 * in. inflate builds the layout and passes its root to bind, or a caller passes bind a root it
 * already has. bind looks up each child in a fixed order and stops at the first one that is
 * absent, so any binding it returns has every field non-null.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class TemplateHubFeaturedBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final HyperionButton cta;

  public final TextView description;

  public final Guideline guideline;

  public final ConstraintLayout hubFeaturedItemBg;

  public final TextView note;

  public final TextView subtitle;

  public final TextView title;

  private TemplateHubFeaturedBinding(ConstraintLayout rootView,
      ImageView backgroundImage, HyperionButton cta,
      TextView description, Guideline guideline,
      ConstraintLayout hubFeaturedItemBg, TextView note,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cta = cta;
    this.description = description;
    this.guideline = guideline;
    this.hubFeaturedItemBg = hubFeaturedItemBg;
    this.note = note;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root gets no layout params from
   * a container.
   */
  public static TemplateHubFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateHubFeaturedBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is a separate step, and when attachToParent is true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_hub_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubFeaturedBinding bind(View rootView) {
    int id;
    // id always holds the id looked up last, so leaving this block early lets the code after it
    // name the first missing view. For example, a layout that has background_image but lacks cta
    // exits with id equal to R.id.cta.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cta;
      HyperionButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hub_featured_item_bg;
      ConstraintLayout hubFeaturedItemBg = ViewBindings.findChildViewById(rootView, id);
      if (hubFeaturedItemBg == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateHubFeaturedBinding((ConstraintLayout) rootView, backgroundImage, cta,
          description, guideline, hubFeaturedItemBg, note, subtitle, title);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
