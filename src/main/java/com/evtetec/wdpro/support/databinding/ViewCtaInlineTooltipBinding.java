/*
 * Binds an inline tooltip layout: a LinearLayout root that also serves as the tooltip container, a
 * close TextView, title and description TextViews, and a CardView with id tooltip_arrow. bind
 * checks the close view first, then records the root as the container, then looks up description,
 * title and arrow; the first absent one ends binding with a NullPointerException. Because the
 * container is the root, ctaTooltipContainer and getRoot return the same LinearLayout.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCtaInlineTooltipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView closeInlinePopup;

  /**
   * Not a looked-up child: bind assigns rootView here, so changes to this view's layout or
   * visibility apply to the whole tooltip.
   */
  public final LinearLayout ctaTooltipContainer;

  public final TextView descriptionTooltipTextView;

  public final TextView titleTooltipTextView;

  public final CardView tooltipArrow;

  private ViewCtaInlineTooltipBinding(LinearLayout rootView,
      TextView closeInlinePopup, LinearLayout ctaTooltipContainer,
      TextView descriptionTooltipTextView, TextView titleTooltipTextView,
      CardView tooltipArrow) {
    this.rootView = rootView;
    this.closeInlinePopup = closeInlinePopup;
    this.ctaTooltipContainer = ctaTooltipContainer;
    this.descriptionTooltipTextView = descriptionTooltipTextView;
    this.titleTooltipTextView = titleTooltipTextView;
    this.tooltipArrow = tooltipArrow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCtaInlineTooltipBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ViewCtaInlineTooltipBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.view_cta_inline_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCtaInlineTooltipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_inline_popup;
      TextView closeInlinePopup = ViewBindings.findChildViewById(rootView, id);
      if (closeInlinePopup == null) {
        break missingId;
      }

      // Set without touching id, so a root that is not a LinearLayout throws ClassCastException
      // here rather than reporting a missing id; the later checks still reassign id before each
      // lookup.
      LinearLayout ctaTooltipContainer = (LinearLayout) rootView;

      id = R.id.description_tooltip_text_view;
      TextView descriptionTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTooltipTextView == null) {
        break missingId;
      }

      id = R.id.title_tooltip_text_view;
      TextView titleTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTooltipTextView == null) {
        break missingId;
      }

      id = R.id.tooltip_arrow;
      CardView tooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow == null) {
        break missingId;
      }

      return new ViewCtaInlineTooltipBinding((LinearLayout) rootView, closeInlinePopup,
          ctaTooltipContainer, descriptionTooltipTextView, titleTooltipTextView, tooltipArrow);
    }
    // For example, if only the title view is missing, close and description were found, id was
    // last set to R.id.title_tooltip_text_view, and that name is what the exception reports;
    // tooltip_arrow is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
