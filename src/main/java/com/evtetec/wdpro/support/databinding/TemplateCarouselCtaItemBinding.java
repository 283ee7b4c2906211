/*
 * Binds the template_carousel_cta_item layout, a ConstraintLayout root holding a divider and two
 * TextViews, to typed fields. inflate builds the tree and passes it to bind, and bind may also be
 * used alone on an already inflated root. bind checks the three children in a fixed order and
 * throws on the first one it cannot find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateCarouselCtaItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView taken by cast rather than by id, so no lookup can fail for it.
   */
  public final ConstraintLayout buttonContainer;

  public final View divider;

  public final TextView textviewCta;

  public final TextView textviewCtaIcon;

  private TemplateCarouselCtaItemBinding(ConstraintLayout rootView,
      ConstraintLayout buttonContainer, View divider,
      TextView textviewCta, TextView textviewCtaIcon) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.textviewCta = textviewCta;
    this.textviewCtaIcon = textviewCtaIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static TemplateCarouselCtaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateCarouselCtaItemBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching happens just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_carousel_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateCarouselCtaItemBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is checked.
      ConstraintLayout buttonContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textview_cta;
      TextView textviewCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCta == null) {
        break missingId;
      }

      id = R.id.textview_cta_icon;
      TextView textviewCtaIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCtaIcon == null) {
        break missingId;
      }

      return new TemplateCarouselCtaItemBinding((ConstraintLayout) rootView, buttonContainer,
          divider, textviewCta, textviewCtaIcon);
    }
    // Example: if divider is found but textview_cta is not, the break leaves id as
    // R.id.textview_cta, so the message names that id even when textview_cta_icon is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
