/*
 * Binds one bullet row of the template_recommendar_why_this_bullet layout: an image bullet and its
 * text inside a LinearLayout root. inflate creates the row and hands it to bind, which finds the
 * two children by id and builds the holder, throwing a NullPointerException naming the first
 * absent id.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommendarWhyThisBulletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView bullet;

  /**
   * Same object as the root, exposed under a second name alongside getRoot().
   */
  public final LinearLayout bulletSection;

  public final TextView bulletText;

  private TemplateRecommendarWhyThisBulletBinding(LinearLayout rootView,
      AppCompatImageView bullet, LinearLayout bulletSection,
      TextView bulletText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.bulletSection = bulletSection;
    this.bulletText = bulletText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateRecommendarWhyThisBulletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommendarWhyThisBulletBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's root is returned; a given parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_recommendar_why_this_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommendarWhyThisBulletBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bullet;
      AppCompatImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      // Cast from the root between lookups; a non-LinearLayout root fails here with
      // ClassCastException once bullet was found, before bullet_text is checked.
      LinearLayout bulletSection = (LinearLayout) rootView;

      id = R.id.bullet_text;
      TextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      return new TemplateRecommendarWhyThisBulletBinding((LinearLayout) rootView, bullet,
          bulletSection, bulletText);
    }
    // id still names the lookup that returned null, for example bullet_text when only the text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
