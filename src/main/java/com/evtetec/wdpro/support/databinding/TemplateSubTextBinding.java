/*
 * Binds the template_sub_text layout, exposing its title and subtitle TextViews and its
 * ConstraintLayout root. inflate reads the layout and hands the root to bind. bind checks the
 * subtitle before the title, throws naming the first missing id, and is also called by
 * TemplateTrailingImageBinding on a nested view.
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

import com.evtetec.wdpro.support.R;

public final class TemplateSubTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tmpsubtxtTxvwSubtitle;

  public final TextView tmpsubtxtTxvwTitle;

  private TemplateSubTextBinding(ConstraintLayout rootView,
      TextView tmpsubtxtTxvwSubtitle, TextView tmpsubtxtTxvwTitle) {
    this.rootView = rootView;
    this.tmpsubtxtTxvwSubtitle = tmpsubtxtTxvwSubtitle;
    this.tmpsubtxtTxvwTitle = tmpsubtxtTxvwTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateSubTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params. Attaching happens by hand so the new root, not parent,
   * reaches bind, and attachToParent true with a null parent throws on addView.
   */
  public static TemplateSubTextBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_sub_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateSubTextBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The subtitle is looked up first, so when both children are absent the message names
    // tmpsubtxt_txvw_subtitle.
    missingId: {
      id = R.id.tmpsubtxt_txvw_subtitle;
      TextView tmpsubtxtTxvwSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubtxtTxvwSubtitle == null) {
        break missingId;
      }

      id = R.id.tmpsubtxt_txvw_title;
      TextView tmpsubtxtTxvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmpsubtxtTxvwTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a non-ConstraintLayout root would throw ClassCastException here.
      return new TemplateSubTextBinding((ConstraintLayout) rootView, tmpsubtxtTxvwSubtitle,
          tmpsubtxtTxvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
