/*
 * Binds a layout with a LinearLayout root holding one TextView, cta_easeOutTextView, exposed as
 * ctaEaseOutTextView; inflate builds the tree, and bind looks the child up once and throws if it
 * is absent.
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

public final class ViewCtaAnimatedChatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView ctaEaseOutTextView;

  private ViewCtaAnimatedChatBinding(LinearLayout rootView,
      TextView ctaEaseOutTextView) {
    this.rootView = rootView;
    this.ctaEaseOutTextView = ctaEaseOutTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCtaAnimatedChatBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ViewCtaAnimatedChatBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.view_cta_animated_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the resulting binding is the
    // same in both cases.
    return bind(root);
  }

  public static ViewCtaAnimatedChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cta_easeOutTextView;
      TextView ctaEaseOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctaEaseOutTextView == null) {
        break missingId;
      }

      return new ViewCtaAnimatedChatBinding((LinearLayout) rootView, ctaEaseOutTextView);
    }
    // Only reached when cta_easeOutTextView is absent; getResourceName then yields the
    // package-qualified name in the form package:id/cta_easeOutTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
