/*
 * Binds the wallet merge screen layout: a RelativeLayout root holding a FrameLayout container and
 * a Loader view. inflate creates the tree and may add it to a parent; bind then looks up the two
 * children in order and returns the binding, or throws naming the first missing ID.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.widget.Loader;

public final class WalletMergeActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout activityWalletUiFrameLayout;

  public final Loader loadingWalletSpinner;

  private WalletMergeActivityBinding(RelativeLayout rootView,
      FrameLayout activityWalletUiFrameLayout, Loader loadingWalletSpinner) {
    this.rootView = rootView;
    this.activityWalletUiFrameLayout = activityWalletUiFrameLayout;
    this.loadingWalletSpinner = loadingWalletSpinner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WalletMergeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletMergeActivityBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_merge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletMergeActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource constant is spelled with underscores, activity_wallet_ui_frame_layout, while
      // the field uses the camel-case form. The lookup must use the constant exactly as it is
      // spelled.
      id = R.id.activity_wallet_ui_frame_layout;
      FrameLayout activityWalletUiFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWalletUiFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadingWalletSpinner;
      // The lookup's result is assigned to a Loader, so the element with this ID must be a Loader
      // or the assignment throws ClassCastException.
      Loader loadingWalletSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingWalletSpinner == null) {
        break missingId;
      }

      return new WalletMergeActivityBinding((RelativeLayout) rootView,
          activityWalletUiFrameLayout, loadingWalletSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
