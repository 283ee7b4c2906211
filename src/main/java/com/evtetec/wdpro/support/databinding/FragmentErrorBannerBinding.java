/*
 * Gives typed access to the six child views of the error banner layout, so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. Bind looks up
 * every child below the RelativeLayout root and returns an instance only if all six are present;
 * otherwise it throws. Every field is final and set once in the private constructor, so a binding
 * keeps the views it was built with.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentErrorBannerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type, so callers need no
   * cast.
   */
  private final RelativeLayout rootView;

  public final LinearLayout bannerContent;

  public final TextView bannerMessage;

  public final TextView bannerTitle;

  public final LinearLayout buttonContainer;

  public final ImageButton dismissBannerButton;

  public final ImageButton refreshBannerButton;

  private FragmentErrorBannerBinding(RelativeLayout rootView,
      LinearLayout bannerContent, TextView bannerMessage,
      TextView bannerTitle, LinearLayout buttonContainer,
      ImageButton dismissBannerButton, ImageButton refreshBannerButton) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerMessage = bannerMessage;
    this.bannerTitle = bannerTitle;
    this.buttonContainer = buttonContainer;
    this.dismissBannerButton = dismissBannerButton;
    this.refreshBannerButton = refreshBannerButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentErrorBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentErrorBannerBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies layout params and attaching is done
    // separately by addView. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentErrorBannerBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The id variable always holds the ID of the lookup that ran last, so after a break it names
    // the view that came back null. If all six lookups succeed, the block returns and the code
    // after it never runs.
    missingId: {
      id = R.id.banner_content;
      // Each cast assumes the layout declares this widget type; a view of another type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout bannerContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_message;
      TextView bannerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dismiss_banner_button;
      ImageButton dismissBannerButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissBannerButton == null) {
        break missingId;
      }

      id = R.id.refresh_banner_button;
      ImageButton refreshBannerButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshBannerButton == null) {
        break missingId;
      }

      return new FragmentErrorBannerBinding((RelativeLayout) rootView, bannerContent, bannerMessage,
          bannerTitle, buttonContainer, dismissBannerButton, refreshBannerButton);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
