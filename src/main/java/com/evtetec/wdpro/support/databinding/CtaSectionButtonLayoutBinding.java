/*
 * Binds cta_section_button_layout, whose LinearLayout root doubles as the ctaButton field,
 * together with three TextViews found beneath it. inflate builds the tree and passes its root to
 * bind, which fails with a NullPointerException naming the first of the three ids it cannot find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class CtaSectionButtonLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both come from the single cast in bind.
   */
  public final LinearLayout ctaButton;

  public final TextView finderDetailIconCta;

  public final TextView finderDetailSubtitle;

  public final TextView finderDetailText;

  private CtaSectionButtonLayoutBinding(LinearLayout rootView,
      LinearLayout ctaButton, TextView finderDetailIconCta,
      TextView finderDetailSubtitle, TextView finderDetailText) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.finderDetailIconCta = finderDetailIconCta;
    this.finderDetailSubtitle = finderDetailSubtitle;
    this.finderDetailText = finderDetailText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CtaSectionButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static CtaSectionButtonLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cta_section_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CtaSectionButtonLayoutBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is the root itself, taken by cast because findChildViewById looks only among
      // the root's descendants; a root that is not a LinearLayout throws ClassCastException here,
      // before any lookup runs.
      LinearLayout ctaButton = (LinearLayout) rootView;
      // Lookups run icon, then subtitle, then text; the first one missing is the only one named in
      // the exception.
      id = R.id.finder_detail_icon_cta;
      TextView finderDetailIconCta = ViewBindings.findChildViewById(rootView, id);
      if (finderDetailIconCta == null) {
        break missingId;
      }

      id = R.id.finder_detail_subtitle;
      TextView finderDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (finderDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.finder_detail_text;
      TextView finderDetailText = ViewBindings.findChildViewById(rootView, id);
      if (finderDetailText == null) {
        break missingId;
      }

      return new CtaSectionButtonLayoutBinding((LinearLayout) rootView, ctaButton, finderDetailIconCta, finderDetailSubtitle, finderDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
