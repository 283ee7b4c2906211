/*
 * Binds cta_section_layout into a parent the caller supplies rather than into a root of its own.
 * inflate adds the layout's content straight into parent, then bind finds the RecyclerView and the
 * CTAInlineTooltipView beneath it, so getRoot returns that parent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.CTAInlineTooltipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtaSectionLayoutBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView ctaSectionRecyclerview;

  public final CTAInlineTooltipView ctaTooltipView;

  private CtaSectionLayoutBinding(View rootView,
      RecyclerView ctaSectionRecyclerview,
      CTAInlineTooltipView ctaTooltipView) {
    this.rootView = rootView;
    this.ctaSectionRecyclerview = ctaSectionRecyclerview;
    this.ctaTooltipView = ctaTooltipView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView may be any View and is stored without a cast; both ids must be found among its
   * descendants, the RecyclerView first.
   */
  public static CtaSectionLayoutBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cta_section_recyclerview;
      RecyclerView ctaSectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ctaSectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.cta_tooltip_view;
      CTAInlineTooltipView ctaTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (ctaTooltipView == null) {
        break missingId;
      }

      return new CtaSectionLayoutBinding(rootView, ctaSectionRecyclerview, ctaTooltipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required because the layout goes straight into it; a null parent is rejected up
   * front with a NullPointerException whose message is "parent".
   */
  public static CtaSectionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, so the result is
    // not needed and bind searches parent directly.
    inflater.inflate(R.layout.cta_section_layout, parent);
    return bind(parent);
  }
}
