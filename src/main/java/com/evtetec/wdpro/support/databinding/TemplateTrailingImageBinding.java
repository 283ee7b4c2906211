/*
 * Binds the template_trailing_image layout, exposing an ImageView and a nested
 * TemplateSubTextBinding for an included subtree, plus the ConstraintLayout root. inflate reads
 * the layout and passes its root to bind. bind finds the nested subtree, binds it with
 * TemplateSubTextBinding.bind, then finds the image, so errors from the inner layout surface
 * before the image is checked.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class TemplateTrailingImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A separate binding, not a view. Its own getRoot() is the subtree found under sub_txt, and its
   * fields are the title and subtitle inside it.
   */
  public final TemplateSubTextBinding subTxt;

  public final ImageView tmpshowcaseImgvw;

  private TemplateTrailingImageBinding(ConstraintLayout rootView,
      TemplateSubTextBinding subTxt, ImageView tmpshowcaseImgvw) {
    this.rootView = rootView;
    this.subTxt = subTxt;
    this.tmpshowcaseImgvw = tmpshowcaseImgvw;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateTrailingImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateTrailingImageBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, is what bind receives. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.template_trailing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateTrailingImageBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.sub_txt;
      // Fetched as a plain View because the nested bind does the ConstraintLayout cast and child
      // lookups for it.
      View subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }
      // A missing title or subtitle inside the subtree throws from the nested bind with that inner
      // id. This bypasses this block's break, so such an error never names sub_txt or
      // tmpshowcase_imgvw.
      TemplateSubTextBinding binding_subTxt = TemplateSubTextBinding.bind(subTxt);

      id = R.id.tmpshowcase_imgvw;
      ImageView tmpshowcaseImgvw = ViewBindings.findChildViewById(rootView, id);
      if (tmpshowcaseImgvw == null) {
        break missingId;
      }

      return new TemplateTrailingImageBinding((ConstraintLayout) rootView, binding_subTxt,
          tmpshowcaseImgvw);
    }
    // Only reached through a break, so the message names either sub_txt or tmpshowcase_imgvw,
    // whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
