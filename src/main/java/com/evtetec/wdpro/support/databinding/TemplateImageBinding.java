/*
 * Gives typed access to the template_image layout: a ConstraintLayout root, a placeholder icon
 * text view and a Lottie animation view. inflate builds the layout and passes its root to bind.
 * bind uses the root as the background field and then requires both children, throwing
 * NullPointerException that names the first one absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;

public final class TemplateImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from the root.
   */
  public final ConstraintLayout tmpImageBackground;

  public final TextView tmpImagePlaceholderIcon;

  public final LottieAnimationView tmpimageImgvw;

  private TemplateImageBinding(ConstraintLayout rootView,
      ConstraintLayout tmpImageBackground, TextView tmpImagePlaceholderIcon,
      LottieAnimationView tmpimageImgvw) {
    this.rootView = rootView;
    this.tmpImageBackground = tmpImageBackground;
    this.tmpImagePlaceholderIcon = tmpImagePlaceholderIcon;
    this.tmpimageImgvw = tmpimageImgvw;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateImageBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateImageBinding bind(View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before any
    // missing-id check.
    ConstraintLayout tmpImageBackground = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // tmp_image_placeholder_icon is checked before tmpimage_imgvw. If both are missing, the
      // error names the placeholder icon.
      id = R.id.tmp_image_placeholder_icon;
      TextView tmpImagePlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (tmpImagePlaceholderIcon == null) {
        break missingId;
      }

      id = R.id.tmpimage_imgvw;
      // The view must be a LottieAnimationView or a subclass to fit this typed field.
      LottieAnimationView tmpimageImgvw = ViewBindings.findChildViewById(rootView, id);
      if (tmpimageImgvw == null) {
        break missingId;
      }

      return new TemplateImageBinding((ConstraintLayout) rootView, tmpImageBackground,
          tmpImagePlaceholderIcon, tmpimageImgvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
