/*
 * Binds R.layout.hero_image_view, but its inflate attaches the inflated views into the caller's
 * parent and then binds to that parent. As a result getRoot returns the parent, and the animated
 * image and placeholder icon are found among the parent's descendants. bind throws, naming the
 * first of the two ids that is missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.AnimatedImageView;

public final class HeroImageViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  private final View rootView;

  public final AnimatedImageView animatedImageImgvw;

  public final TextView placeholderIcon;

  private HeroImageViewBinding(View rootView,
      AnimatedImageView animatedImageImgvw, TextView placeholderIcon) {
    this.rootView = rootView;
    this.animatedImageImgvw = animatedImageImgvw;
    this.placeholderIcon = placeholderIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HeroImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required: the two-argument inflate attaches the inflated hierarchy to it, and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hero_image_view, parent);
    return bind(parent);
  }

  public static HeroImageViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.animated_image_imgvw;
      AnimatedImageView animatedImageImgvw = ViewBindings.findChildViewById(rootView, id);
      if (animatedImageImgvw == null) {
        break missingId;
      }

      id = R.id.placeholder_icon;
      TextView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new HeroImageViewBinding(rootView, animatedImageImgvw, placeholderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
