/*
 * Binds the dashboard_footer layout, a LinearLayout root with two text views, linkAbout and
 * linkPrivacyLegal. It follows the same inflate-then-bind path as the other bindings: lookups run
 * in order, and the first absent ID aborts with a NullPointerException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class DashboardFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView linkAbout;

  public final TextView linkPrivacyLegal;

  private DashboardFooterBinding(LinearLayout rootView, TextView linkAbout,
      TextView linkPrivacyLegal) {
    this.rootView = rootView;
    this.linkAbout = linkAbout;
    this.linkPrivacyLegal = linkPrivacyLegal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DashboardFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashboardFooterBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardFooterBinding bind(View rootView) {
    int id;
    missingId: {
      // link_about is checked first, so if both IDs are absent the message names link_about only.
      id = R.id.link_about;
      TextView linkAbout = ViewBindings.findChildViewById(rootView, id);
      if (linkAbout == null) {
        break missingId;
      }

      id = R.id.link_privacy_legal;
      TextView linkPrivacyLegal = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacyLegal == null) {
        break missingId;
      }

      // Reaching this line means both text views were found; only the root's class is still
      // unchecked, by this cast.
      return new DashboardFooterBinding((LinearLayout) rootView, linkAbout, linkPrivacyLegal);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
